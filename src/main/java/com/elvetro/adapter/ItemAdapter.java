/*
 * An ArrayAdapter that shows a list owned by the caller. getCount reads that list directly, so
 * items added to it appear once notifyDataSetChanged is called. getView reuses recycled rows by
 * keeping an ItemViewHolder in each row's tag and rebinding it to the row's position.
 */
package com.elvetro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.elvetro.R;
import com.elvetro.activity.AppCatalog;
import com.elvetro.adapter.holder.ItemViewHolder;

import java.util.List;

public final class ItemAdapter extends ArrayAdapter {
	private List items;
	
	public ItemAdapter(Context context, List items) {
	    super(context, R.layout.more_listitem, items);
	    this.items=items;
	}

	public final int getCount() {
	    return this.items.size();
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
	    ItemViewHolder itemViewHolder ;
	    if (convertView == null) {
	    	// The inflater comes from AppCatalog.getInstance() rather than the constructor's
	    	// context, so an AppCatalog must exist before rows are drawn.
	    	convertView = ((LayoutInflater)AppCatalog.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
	      	.inflate(R.layout.more_listitem, parent, false);
	      
	    	itemViewHolder = new ItemViewHolder(convertView,items);
	    	convertView.setTag(itemViewHolder);
	    } 
	    else {
	    	// A recycled row already carries its holder, so only bind runs for it.
	    	itemViewHolder=(ItemViewHolder)convertView.getTag();
	    }
	    itemViewHolder.bind(position);
	    return convertView;
	}
}
