package com.elvetro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.elvetro.activity.AppCatalog;
import com.elvetro.service.AppSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NetworkHelper {

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The packages already installed on the device: the catalog does not offer them.
	 */
	public static List getExcludedPackages(Context context) {
		List packageNames = new ArrayList();
		for (Iterator i = context.getPackageManager().getInstalledPackages(0).iterator(); i.hasNext();) {
			packageNames.add(((PackageInfo) i.next()).packageName);
		}
		return packageNames;
	}

	/**
	 * Opens the installed app when there is one, else the item's link, and keeps the tap: in
	 * launchedItems when the app was launched, always in historyItems and in the pending items
	 * that the catalog reports when it closes.
	 */
	public static void openApp(Activity activity, String link, String packageName, List launchedItems, List historyItems, AppSource source) {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
		if (launch != null) {
			launchedItems.add(packageName);
			activity.startActivity(launch);
		} else {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		}
		historyItems.add(packageName);
		AppCatalog.getPendingItems().add(packageName);
	}
}
