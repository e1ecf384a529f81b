/*
 * Holds an icon through a SoftReference, so the collector may clear it when memory runs short and
 * get() then returns null.
 */
package com.elvetro.model;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

/**
 * An item's icon, behind a soft reference.
 */
public final class BitmapHolder {
	private SoftReference<Bitmap> bitmapRef;

	public BitmapHolder(Bitmap bitmap) {
		this.bitmapRef = new SoftReference<Bitmap>(bitmap);
	}

	public SoftReference<Bitmap> getBitmapRef() {
		return bitmapRef;
	}

	public void setBitmapRef(SoftReference<Bitmap> bitmapRef) {
		this.bitmapRef = bitmapRef;
	}
}
