/*
 * A catalog entry whose four text fields are fixed at construction, plus an icon attached
 * afterwards.
 */
package com.elvetro.model;

/**
 * One app of the catalog.
 */
public final class AppItem {
	private final String name;
	private final String packageName;
	private final String category;
	private final String link;
	/**
	 * The only mutable field: it is null until setIcon runs, and ItemViewHolder shows no icon for
	 * null.
	 */
	private BitmapHolder icon;

	public AppItem(String name, String packageName, String category, String link) {
		this.name = name;
		this.packageName = packageName;
		this.category = category;
		this.link = link;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getCategory() {
		return category;
	}

	public String getLink() {
		return link;
	}

	public BitmapHolder getIcon() {
		return icon;
	}

	public void setIcon(BitmapHolder icon) {
		this.icon = icon;
	}
}
