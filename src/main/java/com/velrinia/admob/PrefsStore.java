/*
 * Thin wrapper over one private SharedPreferences file named "scoreclient_config", which every
 * instance uses whatever context created it. Each instance reuses one editor, and every write
 * commits synchronously.
 */
package com.velrinia.admob;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
	SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public PrefsStore(Activity activity) {
		this.prefs = activity.getSharedPreferences("scoreclient_config",
				Activity.MODE_PRIVATE);
		this.editor = this.prefs.edit();
	}

	public PrefsStore(Context context) {
		this.prefs = context.getSharedPreferences("scoreclient_config",
				Context.MODE_PRIVATE);
		this.editor = this.prefs.edit();
	}

	public final String getString(String key, String defValue) {
		return this.prefs.getString(key, defValue);
	}

	public final void setFlag(String key) {
		this.editor.putBoolean(key, true);
		this.editor.commit();
	}

	public final void putString(String key, String value) {
		this.editor.putString(key, value);
		this.editor.commit();
	}

}
