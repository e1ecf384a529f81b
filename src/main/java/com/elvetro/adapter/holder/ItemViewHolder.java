/*
 * Finds a row's name and icon views once, then bind fills them from the AppItem at a position in
 * the list it was given.
 */
package com.elvetro.adapter.holder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetro.R;
import com.elvetro.model.AppItem;

import java.util.List;

/**
 * The views of one list row, bound to the item at a position.
 */
public final class ItemViewHolder {
	private final List items;
	private final TextView name;
	private final ImageView icon;

	/**
	 * The list is kept by reference, so bind reads whatever it holds at that moment.
	 */
	public ItemViewHolder(View row, List items) {
		this.items = items;
		this.name = (TextView) row.findViewById(R.id.itemName);
		this.icon = (ImageView) row.findViewById(R.id.itemIcon);
	}

	public void bind(int position) {
		AppItem item = (AppItem) items.get(position);
		name.setText(item.getName());
		// No holder and a cleared soft reference both give null, which clears the icon.
		icon.setImageBitmap(item.getIcon() == null ? null : (Bitmap) item.getIcon().getBitmapRef().get());
	}
}
