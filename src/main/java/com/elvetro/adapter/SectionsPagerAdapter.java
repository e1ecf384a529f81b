/*
 * Builds four ListViews once, in the constructor, and serves them to a pager as its pages. Each
 * page's ListView is itself the page key: instantiateItem adds it and returns it, destroyItem
 * removes it, and isViewFromObject compares by identity. The four getters let callers fill pages 1
 * to 4, which are indexes 0 to 3.
 */
package com.elvetro.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * The catalog's four pages, each a ListView.
 */
public final class SectionsPagerAdapter extends PagerAdapter {
	private final ListView[] listViews = new ListView[4];

	public SectionsPagerAdapter(Context context) {
		for (int i = 0; i < listViews.length; i++) {
			listViews[i] = new ListView(context);
		}
	}

	public int getCount() {
		return listViews.length;
	}

	/**
	 * The same ListView is added again each time its page comes back, so destroyItem must have
	 * removed it first, since a view that still has a parent cannot be added.
	 */
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(listViews[position]);
		return listViews[position];
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public ListView getListView1() {
		return listViews[0];
	}

	public ListView getListView2() {
		return listViews[1];
	}

	public ListView getListView3() {
		return listViews[2];
	}

	public ListView getListView4() {
		return listViews[3];
	}
}
