package com.velrinia.admob;

import android.app.Activity;

public final class AdsFacade extends AdsCore {

    static AdsFacade instance;
    static Activity activity2;

    public static void showExitDialog(Activity activity) {
        activity2 = activity ;
    }

    public static void setAdListener(AdListener adListener) {
        instance.setListener(adListener);

    }

    public static void startAds(String adCode) {
        activity2.runOnUiThread(new InitAdsTask(adCode));
    }

    public static void showInterstitial() {
        instance.showAds();

    }

    public static void launchRating() {
        instance.rateApp();

    }

    public static void showBonus() {
    	activity2.runOnUiThread(new ShowBonusTask());
    }

    public static void showPopup() {
    	activity2.runOnUiThread(new ShowPopupTask());

    }

    public static void showExitDialog() {
        activity2.runOnUiThread(new ShowExitTask());
    }
}
