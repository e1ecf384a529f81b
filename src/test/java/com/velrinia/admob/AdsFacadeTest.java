/*
 * Drives AdsFacade under Robolectric against the shared StandInServer from Servers.get. Each test
 * first calls start(), which sets the activity, starts ads with a code and installs a listener
 * that counts rewards, in that order. Main-looper work runs only when the test idles it: idle()
 * runs what is due now, and load() also advances the clock one second, the delay the ad classes
 * wait before they report loaded. Results are read from the requests the server recorded, from
 * AdsCore.prefs, from the alert and toast shadows and from the activities that were started.
 */
package com.velrinia.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Servers;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdsFacadeTest {
    private StandInServer server;
    private Application app;
    private Activity activity;
    /**
     * Incremented by the listener set in start(), once for each reward the facade reports.
     */
    private int rewards;

    @Before
    public void setUp() throws Exception {
        // Servers.get clears the recorded requests, so count() sees only this test's traffic.
        server = Servers.get();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The facade is static and shared: calling start() again with a new activity retargets the
     * same AdsFacade.instance.
     */
    private AdsFacade start() {
        AdsFacade.setActivity(activity);
        AdsFacade.startAds("RAMO3D");
        AdsFacade.setAdListener(() -> rewards++);
        return AdsFacade.instance;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the stand-in ads load. */
    private static void load() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Gives null when the latest dialog has been dismissed, which lets a test tell that a call
     * opened no new dialog.
     */
    private static String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /**
     * Idles after the click so that handlers posted by the button run before the next assertion.
     */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Matches by prefix on the "path query" strings, so "/api/install/" counts only install
     * reports.
     */
    private long count(String path) {
        return server.requests.stream().filter(r -> r.startsWith(path)).count();
    }

    @Test
    public void startFetchesSettingsOnceADayAndReportsTheInstallOnceWithTheReferrer() throws Exception {
        // The line reads report_type|gold|pop_type, so the checks below expect pop_type 1, gold 40
        // and report_type 3 in prefs.
        server.settings = "3|40|1";
        // The referrer is broadcast before start() so the install report can carry its cpid and
        // gensub.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "cpid=77&utm_gensub=g1"));
        idle();
        AdsFacade core = start();
        load();
        assertTrue(core.rewardedAd.isLoaded());
        // The report is sent off the test thread, so the test polls for it.
        Servers.await(() -> count("/api/install/") == 1);
        assertEquals("1", AdsCore.prefs.getString("pop_type", ""));
        assertEquals("40", AdsCore.prefs.getString("gold", ""));
        assertEquals("3", AdsCore.prefs.getString("report_type", ""));
        String install = server.requests.stream().filter(r -> r.startsWith("/api/install/")).findFirst().get();
        assertTrue(install, install.contains("cpid=77") && install.contains("gensub=g1") && install.contains("code=RAMO3D"));

        // A second start on the same day must not fetch settings again or send a second install
        // report; the sleep gives any stray request time to arrive.
        start();
        Thread.sleep(500);
        assertEquals(1, count("/fruitsmob.php"));
        assertEquals(1, count("/api/install/"));
    }

    @Test
    public void referrerWithoutCpidIsKeptWhole() {
        new AdsRecevicer().onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=x"));
        assertEquals("utm_source=x", new PrefsStore(app).getString("cpid", ""));
    }

    @Test
    public void interstitialShowsWhenLoaded() {
        AdsFacade core = start();
        InterstitialAd first = core.interstitial;
        load();
        assertTrue(first.isLoaded());
        // Showing uses the ad up, and the facade replaces it with a new InterstitialAd.
        AdsFacade.showInterstitial();
        assertFalse(first.isLoaded());
        assertNotSame(first, core.interstitial);
    }

    @Test
    public void popupTakesTurns() {
        AdsFacade core = start();
        load();
        int before = ShadowAlertDialog.getShownDialogs().size();
        for (int i = 0; i < 4; i++) {
            AdsFacade.showPopup();
        }
        // Four calls add only two dialogs, so the popup dialog shows on every other call.
        assertEquals(before + 2, ShadowAlertDialog.getShownDialogs().size());
        assertEquals("Try our other games!", latestMessage());

        // With pop_type 1, showPopup shows the loaded interstitial instead, and key_showpopup
        // flips between key2 and key1 on each call.
        AdsCore.prefs.putString("pop_type", "1");
        InterstitialAd first = core.interstitial;
        AdsFacade.showPopup();
        assertFalse(first.isLoaded());
        assertEquals("key2", AdsCore.prefs.getString("key_showpopup", ""));
        AdsFacade.showPopup();
        assertEquals("key1", AdsCore.prefs.getString("key_showpopup", ""));
    }

    @Test
    public void exitDialogFollowsPopupAndInterstitial() {
        AdsFacade core = start();
        load();
        AdsFacade.showExitDialog();
        assertEquals("You sure you want to exit?", latestMessage());
        press(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(core.exitRequested);

        // The dismissed exit dialog used up a turn, so this call shows the popup first; declining
        // it leads on to the exit dialog, and declining that opens the developer page.
        AdsFacade.showExitDialog();
        assertEquals("Try our other games!", latestMessage());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("You sure you want to exit?", latestMessage());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("https://play.google.com/store/apps/developer?id=Example Apps",
                shadowOf(activity).getNextStartedActivity().getData().toString());

        // With pop_type 1 the exit dialog comes directly, and its positive button finishes the
        // activity.
        AdsCore.prefs.putString("pop_type", "1");
        AdsFacade.showExitDialog();
        assertEquals("You sure you want to exit?", latestMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        start();
        // Pop type 1 with the new interstitial still loading: the exit dialog comes.
        AdsCore.prefs.putString("key_showpopup", "key1");
        AdsFacade.showExitDialog();
        assertEquals("You sure you want to exit?", latestMessage());

        // A new activity while that dialog shows: its exit dialog still comes.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsFacade second = start();
        // key2 is set before each call so both calls take the same branch.
        AdsCore.prefs.putString("key_showpopup", "key2");
        AdsFacade.showExitDialog();
        press(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(second.exitRequested);
        AdsCore.prefs.putString("key_showpopup", "key2");
        AdsFacade.showExitDialog();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorPageAndUnreachableServerAreNotTakenAsDone() throws Exception {
        String settings = server.settings;
        // The install address is a private static, so it is swapped through reflection and
        // restored in finally, along with the settings line, because both are shared with other
        // tests.
        Field installUrl = AdsNetwork.class.getDeclaredField("installUrl");
        installUrl.setAccessible(true);
        Object kept = installUrl.get(null);
        server.settings = "Server error";
        // Nothing listens on port 1, so the install report fails to connect.
        installUrl.set(null, "http://localhost:1/");
        try {
            AdsNetwork.fetchSettings(app, new PrefsStore(app), "US", "p");
            // An error body must not be stored as the day's settings, so checked_day stays empty.
            assertEquals("", new PrefsStore(app).getString("checked_day", ""));
            assertFalse(AdsNetwork.reportInstall(app, "77", "g1", "US", "p"));
        } finally {
            server.settings = settings;
            installUrl.set(null, kept);
        }
    }

    @Test
    public void bonusPaysOnceThenWaits() throws Exception {
        AdsFacade core = start();
        // Before any ad has loaded the bonus only explains; after that dialog is dismissed, a
        // second call opens none.
        AdsFacade.showBonus();
        assertEquals("No ads.Please come back in a few minutes!", latestMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        AdsFacade.showBonus();
        assertEquals(null, latestMessage());

        load();
        AdsFacade.showBonus();
        assertEquals("You get 500 coins!", latestMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        // The reward arrives while the ad is shown, so the counter is 1 once the dialog is closed.
        assertEquals(1, rewards);
        // Even with a new ad loaded, the bonus now waits, and the wait is given in minutes.
        load();
        AdsFacade.showBonus();
        assertEquals("Please come back in 3 minutes.", latestMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        // With counter zeroed the test polls until bonusAvailable turns true, after which the
        // bonus pays again.
        core.counter = 0;
        Servers.await(() -> core.bonusAvailable);
        AdsFacade.showBonus();
        assertEquals("You get 500 coins!", latestMessage());
    }

    @Test
    public void rateFallsBackToTheWebAndMoreAppsUsesTheKeptAddress() {
        AdsFacade core = start();
        // With checkActivities on, starting an intent that no activity resolves fails, so only
        // https resolving forces the web URL; once market also resolves, the market URL is used.
        shadowOf(app).checkActivities(true);
        resolve("https");
        AdsFacade.launchRating();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getData().toString());
        resolve("market");
        AdsFacade.launchRating();
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getData().toString());

        // With the check off, any intent starts, so the address kept in more_key opens as given.
        shadowOf(app).checkActivities(false);
        AdsCore.prefs.putString("more_key", "https://example.org/more");
        core.openMoreApps();
        assertEquals("https://example.org/more", shadowOf(activity).getNextStartedActivity().getData().toString());
        core.showPopupAt(2);
        // The toast is posted to the main looper, so it only appears after idling.
        idle();
        assertEquals("Popup 2", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Registers one store activity for VIEW intents with the given scheme; filters build up, so
     * after resolve("market") both https and market resolve.
     */
    private void resolve(String scheme) {
        ComponentName store = new ComponentName("store", "store.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
    }
}
