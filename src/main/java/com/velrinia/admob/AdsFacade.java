/*
 * Static entry point. Callers set the activity first, and startAds then posts creation of the one
 * shared instance to that activity's UI thread. The show methods forward to that instance, either
 * directly or through tasks posted to the UI thread.
 */
package com.velrinia.admob;

import android.app.Activity;

public final class AdsFacade extends AdsCore {

    static AdsFacade instance;
    static Activity currentActivity;

    public static void setActivity(Activity activity) {
        currentActivity = activity ;
    }

    /**
     * instance stays null until InitAdsTask has run, so calling this earlier throws
     * NullPointerException.
     */
    public static void setAdListener(AdListener adListener) {
        instance.setListener(adListener);

    }

    public static void startAds(String adCode) {
        currentActivity.runOnUiThread(new InitAdsTask(adCode));
    }

    public static void showInterstitial() {
        instance.showAds();

    }

    public static void launchRating() {
        instance.rateApp();

    }

    public static void showBonus() {
    	currentActivity.runOnUiThread(new ShowBonusTask());
    }

    public static void showPopup() {
    	currentActivity.runOnUiThread(new ShowPopupTask());

    }

    public static void showExitDialog() {
        currentActivity.runOnUiThread(new ShowExitTask());
    }
}
