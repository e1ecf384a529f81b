/*
 * Applies the loader thread's result on the main thread and always hides the loading dialog first.
 * Message 2 shows the connection-lost screen and message 3 shows the no-ads screen. For message 1
 * it names up to four tabs from the categories in first-seen order, drops items whose packages are
 * excluded, sorts the remaining items into the four tab lists, opens a random non-empty tab and
 * refreshes all four adapters.
 */
package com.elvetro.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvetro.model.AppItem;
import com.elvetro.util.NetworkHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

final class ResultHandler extends Handler {

    final AppCatalog catalog;
	
	ResultHandler(AppCatalog catalog){
		this.catalog=catalog;
	}
	
	public final void handleMessage(Message msg) {
		// The dialog is nulled so a later message does not try to hide it again.
		if(catalog.loadingDialog!=null) {
			catalog.loadingDialog.setShowing(false);
			catalog.loadingDialog=null;
		}
		switch(msg.what) {
			case 1:{
				// detect tab categories
				List categoryList=new ArrayList();
				// Categories are taken before excluded items are dropped, so a tab can be named
				// for a category whose items are all removed. For example, items in Games, Tools,
				// Games, News give three tabs, and tab 4 keeps its layout text.
				for(Iterator i=catalog.allItems.iterator();i.hasNext();) {
					AppItem item=(AppItem)i.next();
					String category=item.getCategory();
					if(!categoryList.contains(category)) {
						categoryList.add(category);
					}
				}
				if(categoryList.size()>0){
					catalog.category1=(String)categoryList.get(0);
					catalog.tabButton1.setText(catalog.category1);
				}
				if(categoryList.size()>=2){
					catalog.category2=(String)categoryList.get(1);
					catalog.tabButton2.setText(catalog.category2);
				}
				if(categoryList.size()>=3){
					catalog.category3=(String)categoryList.get(2);
					catalog.tabButton3.setText(catalog.category3);
				}
				if(categoryList.size()>=4){
					catalog.category4=(String)categoryList.get(3);
					catalog.tabButton4.setText(catalog.category4);
				}
				
				// drop items whose package is in the excluded list
				List packageNames=NetworkHelper.getExcludedPackages(catalog);
				// Removing through the iterator edits allItems in place.
				for(Iterator i=catalog.allItems.iterator(); i.hasNext(); ) {
					AppItem item=(AppItem)i.next();
					String packageName=item.getPackageName();
					if(packageNames.contains(packageName)) {
						i.remove();
					}
				}
				
				// An empty result, or one where every item was excluded, shows the thanks screen.
				if(catalog.allItems.size()==0) {
	        		catalog.thanksLayout.setVisibility(View.VISIBLE);
	        		catalog.contentLayout.setVisibility(View.GONE);
				}
				else {
					// classify those items by it's category
					for(Iterator i=catalog.allItems.iterator();i.hasNext();) {
						AppItem item=(AppItem)i.next();
						String category=item.getCategory();
						if(catalog.category1!=null && category.equals(catalog.category1)) {
							catalog.items1.add(item);
						}
						else if(catalog.category2!=null && category.equals(catalog.category2)) {
							catalog.items2.add(item);
						}
						else if(catalog.category3!=null && category.equals(catalog.category3)) {
							catalog.items3.add(item);
						}
						else if(catalog.category4!=null && category.equals(catalog.category4)) {
							catalog.items4.add(item);
						}
					}
					
					// randomly select a tab to show
					List list=new LinkedList();
					if(catalog.items1.isEmpty()==false) {
						list.add(0);
					}
					if(catalog.items2.isEmpty()==false) {
						list.add(1);
					}
					if(catalog.items3.isEmpty()==false) {
						list.add(2);
					}
					Collections.shuffle(list);
					if(list.size()>0) {
						catalog.pager.setCurrentItem((Integer)list.get(0), true);
					}
					else {
						if(catalog.items4.size()==0) {
							catalog.pager.setCurrentItem(0, true);
						}
						else {
							catalog.pager.setCurrentItem(3, true);
						}
					}
					
					// ----- update list
				 	catalog.adapter1.notifyDataSetChanged();
					// All four adapters wrap the lists that were just filled in place, so the new
					// rows appear only after these notifications.
					catalog.adapter2.notifyDataSetChanged();
					catalog.adapter3.notifyDataSetChanged();
					catalog.adapter4.notifyDataSetChanged();
				}
				break;
			}
			case 2:
				catalog.connectionLostLayout.setVisibility(View.VISIBLE);
				catalog.contentLayout.setVisibility(View.GONE);
				break;
			case 3:
				catalog.noAdsLayout.setVisibility(View.VISIBLE);
				catalog.contentLayout.setVisibility(View.GONE);
	        	break;
			default:
				break;
		}
	}
}
