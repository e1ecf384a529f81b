/*
 * Base of the ad layer. init stores the activity, derives preference keys from the ad code and
 * posts setup work to the UI thread; interstitial and rewarded ads then load through the Mobile
 * Ads SDK. The popup and exit flows read the stored "key_showpopup" and "pop_type" preferences to
 * choose between a custom popup runnable, a loaded interstitial and the exit confirmation dialog.
 * They switch "key_showpopup" between "key1" and "key2", so a call that shows an ad is followed by
 * one that only resets the flag. The static fields (prefs, the exit dialog builder and its enable
 * flag) are shared by every instance, so calling init on a new instance resets them.
 */
package com.velrinia.admob;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public abstract class AdsCore {

    /**
     * Shared by all instances and replaced on each init, so it is null until init has run once.
     */
    static PrefsStore prefs;

    protected AdListener listener;

    /**
     * Gate for the exit dialog: showExitDialog shows only while this is true and then clears it,
     * and init sets it back to true.
     */
    static boolean       exitDialogEnabled = true;
    private static int           exitCount = 0;
    /**
     * Built on first use and then reused; init sets it to null so the next dialog is built for the
     * new activity.
     */
    private static AlertDialog.Builder exitDialog = null;
    private        FrameLayout   layout;
    /**
     * Used only when the "more_key" preference is absent; openMoreApps appends a fixed developer
     * name to it.
     */
    private final String             moreUrl= "https://play.google.com/store/apps/developer?id=";
    /**
     * init replaces this with the lower-cased ad code plus the suffix, so an ad code of "CLNCB"
     * gives "clncb_count".
     */
    private String countKey        = "_count";
    private String activeKey       = "_active";
    /**
     * Default for "key_showpopup". Because it is neither "key1" nor "key2", the first checkPopup
     * on a fresh install only stores "key1" and shows nothing.
     */
    private String popupDefault    = "1";
    Activity activity;
    InterstitialAd interstitial;
    private int                    retryLimit        = 5;
    /**
     * Cleared through disablePopup. While it is false, the next pop_type "2" call skips the custom
     * popup and sets it back to true.
     */
    boolean                        canShowPopup      = true;
    boolean                        exitRequested     = false;
    boolean                        noAdsNotified     = false;
    int counter = 0;
    String message = "";
    boolean bonusAvailable = true;
    RewardedVideoAd rewardedAd;

    /**
     * Creates a new interstitial on every call, replacing any earlier one, starts loading it and
     * attaches a listener that is given this instance.
     */
    final void loadInterstitial() {
        System.out.println("aaaaaaa load ad 2");
        this.interstitial = new InterstitialAd(this.activity);
        this.interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        final AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitial.loadAd(adRequest);
        this.interstitial.setAdListener(new AdLoadListener(this));
    }


    /**
     * Shows the dialog only while exitDialogEnabled is true and clears that flag, so repeated
     * calls show it once until init resets it. The builder and its three button listeners are
     * created on the first call only.
     */
    private void showExitDialog(final Activity activity) {
        if(exitDialogEnabled) {
            exitCount = 0;
            exitDialogEnabled = false;
            if(exitDialog == null) {
                exitDialog = new AlertDialog.Builder(activity);
                exitDialog.setTitle("Confirm");
                exitDialog.setMessage("You sure you want to exit?");
                
                exitDialog.setPositiveButton("Exit", new DialogClickListener(this));
                exitDialog.setNeutralButton("Cancel", new DialogNeutralListener(this));
                exitDialog.setNegativeButton("More", new DialogNegativeListener(this));
                exitDialog.setCancelable(false);
                exitDialog.show();
            } else {
                exitDialog.show();
            }
        }
    }

    /**
     * Posts the exit dialog to the UI thread only when ActivityChecker reports the activity ready;
     * otherwise nothing is shown.
     */
    static void runIfReady(AdsCore core, Activity activity) {
        if (ActivityChecker.isReady(activity)) {
            activity.runOnUiThread(new OpenExitDialogTask(core, activity));
        }
    }

    /**
     * Returns false instead of throwing when no activity can handle the intent, which lets rateApp
     * try its fallback.
     */
    private boolean startIntentSafely(Intent i) {
        try {
            this.activity.startActivity(i);
            return true;
        } catch (ActivityNotFoundException anfe) {
            return false;
        }
    }


    /**
     * Skips the request while an ad is already loaded. setupRewarded must have created rewardedAd
     * first.
     */
    final void loadRewarded() {
        if (!this.rewardedAd.isLoaded()) {
            this.rewardedAd.loadAd("ca-app-pub-0000000000000000/0000000002",
                    new AdRequest.Builder().build());
        }
    }

    /**
     * These static helpers give other classes in the package access to private methods and fields.
     */
    static void openExitDialog(AdsCore core, Activity activity) {
        core.showExitDialog(activity);
    }

    static void disablePopup(AdsCore core) {
        core.canShowPopup = false;
    }

    static void clearExitRequest(AdsCore core) {
        core.exitRequested = false;
    }

    /**
     * Does nothing when no rewarded ad is loaded.
     */
    static void showRewardedIfLoaded(AdsCore core) {
        if (core.rewardedAd.isLoaded()) {
            core.rewardedAd.show();
        }
    }

    /**
     * Runs on the UI thread and passes the button index unchanged to ShowToastTask.
     */
    public final void showPopupAt(int buttonIndex) {
    	activity.runOnUiThread(new ShowToastTask(this, buttonIndex));
    }

    /**
     * Must run before the other instance methods, because it sets the activity, prefs, layout and
     * keys they use. It also overwrites the ad code held globally by AdsNetwork and resets the
     * shared exit-dialog state.
     */
    public final void init(Activity activity, String adCode, final int retries) {
        AdsNetwork.adCode = adCode;
        this.retryLimit   = retries;
        exitDialog        = null;
        exitDialogEnabled = true;
        this.countKey     = AdsNetwork.adCode.toLowerCase() + "_count";
        this.activeKey    = AdsNetwork.adCode.toLowerCase() + "_active";
        this.activity     = activity;
        this.prefs        = new PrefsStore(this.activity);
        this.layout       = new FrameLayout(this.activity);
        this.activity.runOnUiThread(new AdsHandler(this));
    }

    public final void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * True only when the permission is granted to this app's own package.
     */
    protected final boolean hasPermission(String s) {
        return this.activity.getPackageManager().checkPermission(s, this.activity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public final void showAds() {
        activity.runOnUiThread(new ShowAdsTask(this));
    }

    public final void openMoreApps() {
        // Uses the stored "more_key" URL if present, otherwise the developer page prefix plus a
        // fixed name; the intent is started with no fallback.
        final Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(prefs.getString("more_key", moreUrl+"Example Apps")));
        activity.startActivity(intent);
    }

    /**
     * With "key_showpopup" at "key1" and pop_type "2", it posts the custom popup, or only
     * re-enables it if canShowPopup was cleared. With pop_type "1", it shows a loaded interstitial
     * and stores "key2", or starts a load if no interstitial exists. Any other stored key, such as
     * "key2" or the default "1", is changed to "key1" with nothing shown.
     */
    public final void checkPopup() {
        final String showPopup = prefs.getString("key_showpopup", popupDefault);
        final String popType   = prefs.getString("pop_type", "2");
        if(showPopup.equals("key1")) {

            if(popType.equals("2")) {
                if(canShowPopup) {
                    activity.runOnUiThread(new PopupRunnable(this));
                }
                else if(!canShowPopup) {
                    canShowPopup = true;
                }
            } else if(popType.equals("1")) {

                  if(interstitial != null && interstitial.isLoaded()) {
                        interstitial.show();
                        prefs.putString("key_showpopup", "key2");
                    }
                  else if(interstitial == null) {
                        loadInterstitial();
                  }
            }
        } else {
            prefs.putString("key_showpopup", "key1");
        }
    }

    /**
     * Follows the same choices as checkPopup, but wherever no ad is shown it falls back to the
     * exit dialog. The only exception is a pop_type other than "1" or "2", which shows nothing.
     */
    public final void showExitPopup() {
        exitRequested = true;
        final String showPopup = prefs.getString("key_showpopup", popupDefault);
        final String popType   = prefs.getString("pop_type", "2");
        if(showPopup.equals("key1")) {
            /* show popup*/
            if(popType.equals("2")) {
                if(canShowPopup) {
                    activity.runOnUiThread(new ExitPopupRunnable(this));
                }
                else if(!canShowPopup) {
                    showExitDialog(this.activity);
                    canShowPopup = true;
                }
            } else if(popType.equals("1")) {
                if(interstitial != null && interstitial.isLoaded()) {
                    interstitial.show();
                    prefs.putString("key_showpopup", "key2");
                }
                else if(interstitial == null) {
                    // A null interstitial also starts a load, so the next exit call can show an
                    // ad.
                    showExitDialog(this.activity);
                    loadInterstitial();
                }
                else {
                    showExitDialog(this.activity);
                }
            }
        } else {
            prefs.putString("key_showpopup", "key1");
            showExitDialog(this.activity);
        }
    }

    /**
     * Tries the market: scheme first. If no app handles it, the same intent is retried with the
     * https store page, and a failure of that second attempt is ignored.
     */
    public final void rateApp() {
        final Intent rateIntent = new Intent(
                Intent.ACTION_VIEW);
        rateIntent.setData(Uri
                .parse("market://details?id="
                        + activity.getPackageName()));
        if (!startIntentSafely(rateIntent)) {
                // Browser Fallback
        		rateIntent.setData(Uri
                        .parse("https://play.google.com/store/apps/details?id="
                                + activity.getPackageName()));
        		startIntentSafely(rateIntent);
        }
    }




    /**
     * Must run before loadRewarded, showBonusPopup or showRewardedIfLoaded, since each of them
     * uses rewardedAd.
     */
    public final void setupRewarded() {
        this.rewardedAd = MobileAds.getRewardedVideoAdInstance(this.activity);
        this.rewardedAd.setRewardedVideoAdListener(new RewardedAdListener(this));
        loadRewarded();
    }

    public final void startCountdown() {
        new CountdownThread(this).start();
    }

    /**
     * With an ad loaded, it shows the reward dialog or the wait dialog depending on
     * bonusAvailable. Without one, it shows a no-ads dialog unless noAdsNotified is already set.
     */
    public final void showBonusPopup() {
        if(this.rewardedAd.isLoaded()) {
            if(this.bonusAvailable)  {
                final AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
                dialog.setTitle("Bonnus Coins");
                dialog.setMessage("You get 500 coins!");
                dialog.setPositiveButton("OK", new BonusDialogListener(this));
                dialog.setCancelable(false);
                dialog.show();
            } else if(!this.bonusAvailable) {
                final AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
                dialog.setTitle("Bonnus Coins");
                dialog.setMessage("Please come back in 3 minutes.");
                dialog.setPositiveButton("OK", new BonusWaitDialogListener(this));
                dialog.setCancelable(false);
                dialog.show();
            }
        } else {
            if(!this.noAdsNotified) {

                final AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
                dialog.setTitle("Confirm");
                dialog.setMessage("No ads.Please come back in a few minutes!");
                dialog.setPositiveButton("OK", new NoAdsDialogListener(this));
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }
}
