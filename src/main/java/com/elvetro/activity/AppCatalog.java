/*
 * Shows a catalog of apps in four swipeable tabs. onCreate builds four list views, each with an
 * ItemAdapter over its own list, shows a loading indicator and starts a LoadTask thread that fills
 * allItems and posts a message to ResultHandler, which fills the tab lists on the main thread. Tab
 * button taps and page swipes both go through selectTab, so the underline and text color follow
 * the visible page. Item taps open the app through NetworkHelper.openApp. On destroy, the static
 * pending items are reported through StatsReporter and loaded icons are recycled.
 */
package com.elvetro.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elvetro.R;
import com.elvetro.SdkInit;
import com.elvetro.service.AppSource;
import com.elvetro.service.StatsReporter;
import com.elvetro.adapter.ItemAdapter;
import com.elvetro.adapter.SectionsPagerAdapter;
import com.elvetro.model.AppItem;
import com.elvetro.model.BitmapHolder;
import com.elvetro.util.NetworkHelper;
import com.elvetro.ui.LoadingDialog;

import request.error.RequestException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AppCatalog extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener{
	/**
	 * Set in onCreate to the newest activity; ItemAdapter inflates its rows through it.
	 */
	private static AppCatalog instance;

	/**
	 * Filled by the loader thread and read on the main thread by ResultHandler and onDestroy, so
	 * it is created as a synchronized list.
	 */
	List allItems;
	Handler handler;
	/**
	 * Each list is the one its adapter was built with, so ResultHandler adds to it in place;
	 * assigning a new list here would leave the adapter showing the old one.
	 */
	List items1,items2,items3,items4;
	/**
	 * Tab categories in the order they first appear in the loaded items; any tab without a
	 * category stays null.
	 */
	String category1,category2,category3,category4;

    // ui
    private ListView listView1,listView2,listView3,listView4;
    RelativeLayout noAdsLayout,contentLayout,connectionLostLayout,thanksLayout;
    private LinearLayout tabLine1,tabLine2,tabLine3,tabLine4;
	LoadingDialog loadingDialog;
	ViewPager pager;
    Button tabButton1,tabButton2,tabButton3,tabButton4;
	private RelativeLayout progressLayout;
	ItemAdapter adapter1,adapter2,adapter3,adapter4;

    // global variables
    private static List pendingItems=new ArrayList();
    /**
     * Built in onDestroy with one copy of this app's package name per pending item, so it lines up
     * index by index with pendingItems.
     */
    private static List packageNames=new ArrayList();
    /**
     * Passed to every openApp call; being static, their contents outlive a single activity
     * instance.
     */
    private static List launchedItems=new ArrayList();
    private static List historyItems=new ArrayList();
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkInit.initialize();
        // Window features must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.more_activity);

		instance=this;
		allItems=Collections.synchronizedList(new ArrayList());
		// ResultHandler is built on the main thread, so it binds to the main looper and the
		// loader's results are applied on the UI thread.
		handler=new ResultHandler(this);
		items1=new ArrayList();
		items2=new ArrayList();
		items3=new ArrayList();
		items4=new ArrayList();
        
        contentLayout=(RelativeLayout)findViewById(R.id.moreContent);
        connectionLostLayout=(RelativeLayout)findViewById(R.id.moreConnectionLost);
        noAdsLayout=(RelativeLayout)findViewById(R.id.moreNoAds);
        thanksLayout=(RelativeLayout)findViewById(R.id.moreThanks);

        // check if network connection is available
        boolean networkAvailable=NetworkHelper.isNetworkAvailable(getApplicationContext());
        // Without a network only the connection-lost screen is shown; the pager, tab buttons and
        // adapters then stay null and no loader is started.
        if(networkAvailable) {
        	SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this);
        	
    		progressLayout=(RelativeLayout)findViewById(R.id.moreProcessProgressBar);
       	 
    	    // Set up the ViewPager with the sections adapter.
    	    pager = (ViewPager) findViewById(R.id.pager);
    	    pager.setAdapter(sectionsPagerAdapter);
    	    pager.setOnPageChangeListener(this);
        	
    	    tabButton1=(Button)findViewById(R.id.tabButton1);
    	    tabButton1.setOnClickListener(this);
    	    tabButton2=(Button)findViewById(R.id.tabButton2);
    	    tabButton2.setOnClickListener(this);
    	    tabButton3=(Button)findViewById(R.id.tabButton3);
    	    tabButton3.setOnClickListener(this);
    	    tabButton4=(Button)findViewById(R.id.tabButton4);
    	    tabButton4.setOnClickListener(this);
    	    
    	    tabLine1=(LinearLayout)findViewById(R.id.tabLine1);
    	    tabLine2=(LinearLayout)findViewById(R.id.tabLine2);
    	    tabLine3=(LinearLayout)findViewById(R.id.tabLine3);
    	    tabLine4=(LinearLayout)findViewById(R.id.tabLine4);
    	    
    	    // The list views are created by the pager adapter, so they can only be fetched after
    	    // it exists.
    	    listView1=sectionsPagerAdapter.getListView1();
    	    listView2=sectionsPagerAdapter.getListView2();
    	    listView3=sectionsPagerAdapter.getListView3();
    	    listView4=sectionsPagerAdapter.getListView4();
    	    
    	 	// set up listview adapter
    	    adapter1=new ItemAdapter(this,items1);
    	    listView1.setAdapter(adapter1);
         	listView1.setOnItemClickListener(this);
      	 
    	    adapter2=new ItemAdapter(this,items2);
    	    listView2.setAdapter(adapter2);
         	listView2.setOnItemClickListener(this);
      	 
    	    adapter3=new ItemAdapter(this,items3);
    	    listView3.setAdapter(adapter3);
         	listView3.setOnItemClickListener(this);
      	 
    	    adapter4=new ItemAdapter(this,items4);
    	    listView4.setAdapter(adapter4);
         	listView4.setOnItemClickListener(this);
         	
         	// load catalog in new thread
        	loadingDialog=new LoadingDialog(this,progressLayout,"Loading...");
        	loadingDialog.setShowing(true);
        	
        	// Started last because ResultHandler uses the adapters, tab buttons and loading dialog
        	// set up above.
        	Thread thread=new Thread(loader);
        	thread.start();
        }
        else {
        	connectionLostLayout.setVisibility(View.VISIBLE);
        	contentLayout.setVisibility(View.GONE);
        }
    }
    
	/**
	 * Select different tab
	 */
	private void selectTab(int index) {
		// Index 2, for example, shows tabLine3 and highlights tabButton3 while the other three
		// lines are hidden; an index outside 0..3 hides every line.
		LinearLayout[] lines=new LinearLayout[]{tabLine1,tabLine2,tabLine3,tabLine4};
		Button[] buttons=new Button[]{tabButton1,tabButton2,tabButton3,tabButton4};
		for(int i=0;i<buttons.length;i++) {
			if(i==index) {
				lines[i].setVisibility(View.VISIBLE);
				buttons[i].setTextColor(getResources().getColor(R.color.app_categray_color));
			}
			else {
				lines[i].setVisibility(View.INVISIBLE);
				buttons[i].setTextColor(getResources().getColor(R.color.tab_name_color));
			}
		}
	}
	
	/**
	 * Called when page changed,invoked by listener.
	 */
	public void onPageScrollStateChanged(int state) {
	}
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	/**
	 * For pages 0 to 3 this is the same as selectTab(index); any other index leaves the tabs as
	 * they are.
	 */
	public void onPageSelected(int index) {
		if(index==0) {
			selectTab(0);
		}
		else if(index==1) {
			selectTab(1);
		}
		else if(index==2) {
			selectTab(2);
		}
		else if(index==3) {
			selectTab(3);
		}
	}

    @Override
	protected void onDestroy() {
        super.onDestroy();
        
        // With three pending items, packageNames receives three copies of this package name before
        // the report is sent.
        if(pendingItems.size()>0) {
	      	for(int i=0;i<pendingItems.size();i++){
	      		packageNames.add(getPackageName());
	      	}
	     	try {
	     		StatsReporter.report(packageNames, pendingItems, AppSource.MORE);
	     	} 
	     	catch (UnsupportedEncodingException e) {
	     		e.printStackTrace();
	     	} 
	     	catch (RequestException e) {
	     		e.printStackTrace();
	     	}
	     	// Cleared whether the report succeeded or threw, so the same items are never sent
	     	// twice.
	     	packageNames.clear();
	     	pendingItems.clear();
        }
	     	
		// Recycles the loaded icons. Each holder then gets an empty reference, so later lookups
		// see null instead of a recycled bitmap. A copy is walked, as the loader thread may still be
		// adding items.
		for(Iterator i=new ArrayList(allItems).iterator();i.hasNext();) {
			AppItem item=(AppItem)i.next();
			BitmapHolder bitmapHolder=item.getIcon();
			if(bitmapHolder!=null) {
				Bitmap bitmap=(Bitmap)bitmapHolder.getBitmapRef().get();
				if(bitmap!=null) {
					bitmap.recycle();
					bitmapHolder.setBitmapRef(new SoftReference<Bitmap>(null));
				}
			}
		}
	}

	// ---------------------------- getters -----------------------------------

	/**
	 * Get the last created instance of this activity
	 */
	public static AppCatalog getInstance() {
		return instance;
	}

	/**
	 * Returns the shared static list itself, so callers add to it directly; its entries are
	 * reported and cleared in onDestroy.
	 */
	public static List getPendingItems() {
		return pendingItems;
	}

	@Override
	public void onClick(View view) {
		// The tab is selected at once instead of waiting for the page change; onPageSelected then
		// selects the same tab again.
		if(view==tabButton1) {
			pager.setCurrentItem(0,true );
			selectTab(0);
		}
		else if(view==tabButton2) {
			pager.setCurrentItem(1,true );
			selectTab(1);
		}
		else if(view==tabButton3) {
			pager.setCurrentItem(2,true );
			selectTab(2);
		}
		else if(view==tabButton4) {
			pager.setCurrentItem(3,true );
			selectTab(3);
		}
	}
	
	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		AppItem appItem=null;
		// The list is chosen by the pager's current page and not by adapterView; any page other
		// than 0 to 2 reads items4. The position indexes the same list the adapter shows.
		if(pager.getCurrentItem()==0) {
			appItem=(AppItem)items1.get(position);
		}
		else if(pager.getCurrentItem()==1) {
			appItem=(AppItem)items2.get(position);
		}
		else if(pager.getCurrentItem()==2) {
			appItem=(AppItem)items3.get(position);
		}
		else {
			appItem=(AppItem)items4.get(position);
		}
        if(appItem!=null) {
	   		NetworkHelper.openApp(this,appItem.getLink(),appItem.getPackageName(), launchedItems, historyItems,AppSource.MORE);
        }
	}
	
	// --------------------------- task helpers ---------------------------
    /**
     * Task run in a new thread to load the catalog
     */
    private Runnable loader=new LoadTask(this);

}
