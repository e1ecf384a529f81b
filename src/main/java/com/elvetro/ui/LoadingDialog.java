/*
 * Keeps the progress layout, sets its text once at construction, and afterwards only toggles its
 * visibility.
 */
package com.elvetro.ui;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvetro.R;

/**
 * Shows and hides the progress layout, with its text.
 */
public final class LoadingDialog {
	private final RelativeLayout layout;

	public LoadingDialog(Activity activity, RelativeLayout layout, String text) {
		this.layout = layout;
		((TextView) layout.findViewById(R.id.moreProgressText)).setText(text);
	}

	public void setShowing(boolean showing) {
		// GONE rather than INVISIBLE, so the hidden layout takes up no space.
		layout.setVisibility(showing ? View.VISIBLE : View.GONE);
	}
}
