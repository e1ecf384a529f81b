/*
 * Robolectric tests of the AppCatalog activity against a local catalog server from Servers, whose
 * entries come from stubs/catalog and whose received requests the tests read back. Before each
 * test the server URL property is pointed at that server and AppCatalog's static pending list is
 * emptied, so no state leaks between tests. Most tests open the activity and wait until loading
 * ends, then check which layout shows, which apps fill each tab, how tabs and pager stay in step,
 * and what a tapped item reports when the screen is destroyed.
 */
package com.elvetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvetro.R;
import com.elvetro.adapter.SectionsPagerAdapter;
import com.elvetro.model.AppItem;
import com.elvetro.service.AppSource;
import com.elvetro.service.StatsReporter;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import request.error.RequestException;
import standin.Servers;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppCatalogTest {
    private StandInServer server;
    private ActivityController<AppCatalog> controller;
    private AppCatalog catalog;

    @Before
    public void setUp() throws Exception {
        // catalogDir is reset in every test because one test swaps in an empty directory; without
        // this, later tests would read that empty catalog.
        server = Servers.get();
        server.catalogDir = Path.of("stubs/catalog").toAbsolutePath();
        // Reset per test because one test points this property at an unreachable port, which would
        // otherwise break the tests that run after it.
        System.setProperty("catalog.server.url", server.url());
        // The pending list is static and outlives the activity, so it must be emptied here; one
        // test asserts it holds exactly one package after a tap.
        AppCatalog.getPendingItems().clear();
    }

    private AppCatalog open() throws Exception {
        controller = Robolectric.buildActivity(AppCatalog.class).setup();
        catalog = controller.get();
        // Each poll drains the tasks posted to the main looper so that loading results get
        // applied; the wait ends once the activity has cleared loadingDialog.
        Servers.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return catalog.loadingDialog == null;
        });
        return catalog;
    }

    /**
     * Registers each name as an installed package in Robolectric's package manager; calls add up
     * within one test, and the mixed test installs in two steps.
     */
    private static void install(String... packageNames) {
        for (String name : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /**
     * Maps an item list to its display names in order, so the assertions compare plain string
     * lists; an element that is not an AppItem makes the cast throw.
     */
    private static List<String> names(List items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(((AppItem) item).getName());
        }
        return names;
    }

    @Test
    public void offlineShowsOnlyConnectionLost() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the activity is expected to show only the connection-lost layout
        // and never create its pager.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Built without open(), so nothing waits on loadingDialog; the assertions run straight
        // after setup.
        catalog = Robolectric.buildActivity(AppCatalog.class).setup().get();
        assertEquals(View.VISIBLE, catalog.connectionLostLayout.getVisibility());
        assertEquals(View.GONE, catalog.contentLayout.getVisibility());
        assertNull(catalog.pager);
    }

    @Test
    public void onlineFillsFourTabsWithoutInstalledAppsAndSwitchesTabs() throws Exception {
        // Installed before launch: with nothing installed, the first tab's second entry is this
        // package, but here items1 holds only Hill Moto, so installed apps are left out.
        install("com.example.driftkings");
        controller = Robolectric.buildActivity(AppCatalog.class).setup();
        // Checked before open(): right after setup the progress bar and the "Loading..." text are
        // visible, and once loading ends the bar is gone.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.moreProcessProgressBar).getVisibility());
        assertEquals("Loading...", ((TextView) controller.get().findViewById(R.id.moreProgressText)).getText());
        open();
        assertEquals(View.GONE, catalog.findViewById(R.id.moreProcessProgressBar).getVisibility());
        assertEquals("Racing Puzzle Strategy Arcade", catalog.tabButton1.getText() + " " + catalog.tabButton2.getText()
                + " " + catalog.tabButton3.getText() + " " + catalog.tabButton4.getText());
        assertEquals(List.of("Hill Moto"), names(catalog.items1));
        assertEquals(List.of("Block Drop", "Word Trail"), names(catalog.items2));
        assertEquals(List.of("Tower Rush"), names(catalog.items3));
        assertEquals(List.of("Jump Cat"), names(catalog.items4));
        // Only bounds the starting page: any page but the fourth passes.
        assertTrue(catalog.pager.getCurrentItem() < 3);

        // Builds the second tab's row at position 1 to check both its name and that a drawable is
        // set on its icon view.
        View row = catalog.adapter2.getView(1, null, null);
        assertEquals("Word Trail", ((TextView) row.findViewById(R.id.itemName)).getText());
        assertNotNull(((ImageView) row.findViewById(R.id.itemIcon)).getDrawable());

        // Clicking the fourth tab moves the pager to index 3, shows only its underline, and colors
        // its text app_categray_color while the other tabs use tab_name_color.
        catalog.tabButton4.performClick();
        assertEquals(3, catalog.pager.getCurrentItem());
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.tabLine4).getVisibility());
        assertEquals(View.INVISIBLE, catalog.findViewById(R.id.tabLine1).getVisibility());
        int chosen = catalog.getResources().getColor(R.color.app_categray_color);
        assertEquals(chosen, catalog.tabButton4.getCurrentTextColor());
        assertEquals(catalog.getResources().getColor(R.color.tab_name_color), catalog.tabButton1.getCurrentTextColor());
        // Moving the pager directly must update the tab styling too, so the highlight follows the
        // page and not only tab clicks.
        catalog.pager.setCurrentItem(1);
        assertEquals(chosen, catalog.tabButton2.getCurrentTextColor());
        assertEquals(View.INVISIBLE, catalog.findViewById(R.id.tabLine4).getVisibility());
    }

    @Test
    public void tappedItemOpensAndIsReportedWhenTheScreenCloses() throws Exception {
        open();
        // With nothing installed, the first tab's entry at index 1 is the driftkings app, as the
        // market link checked below confirms.
        catalog.tabButton1.performClick();
        AppItem item = (AppItem) catalog.items1.get(1);
        ((SectionsPagerAdapter) catalog.pager.getAdapter()).getListView1().performItemClick(null, 1, 0);
        // A tap starts a market details view for the item's package and only records the package
        // in the static pending list; nothing is reported yet.
        assertEquals("market://details?id=com.example.driftkings",
                shadowOf(catalog).getNextStartedActivity().getData().toString());
        assertEquals(List.of("com.example.driftkings"), AppCatalog.getPendingItems());

        // Destroying the activity sends the pending report, with source MORE, from com.racing.app
        // and to the tapped package; afterwards the list is empty and the item's icon bitmap
        // reference has been cleared.
        controller.pause().stop().destroy();
        assertTrue(server.requests.contains("/catalog/report source=MORE&from=com.racing.app&to=com.example.driftkings"));
        assertTrue(AppCatalog.getPendingItems().isEmpty());
        assertNull(item.getIcon().getBitmapRef().get());
    }

    @Test
    public void onlyTheFirstTabKeptAllExcludedEmptyCatalogAndUnreachableServer() throws Exception {
        // These five installs leave only the first tab with rows, so the pager starts on index 0
        // with its underline and selected color.
        install("com.example.blockdrop", "com.example.wordtrail", "com.example.towerrush", "com.example.jumpcat",
                "com.example.cardnights");
        assertEquals(0, open().pager.getCurrentItem());
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.tabLine1).getVisibility());
        assertEquals(catalog.getResources().getColor(R.color.app_categray_color), catalog.tabButton1.getCurrentTextColor());

        // Each open() builds a new activity while earlier installs still apply; with these two
        // added the test expects the thanks layout.
        install("com.example.hillmoto", "com.example.driftkings");
        assertEquals(View.VISIBLE, open().thanksLayout.getVisibility());

        // A catalog.txt with no content yields a catalog without entries, which shows noAdsLayout
        // rather than thanksLayout.
        Path empty = Files.createTempDirectory("catalog");
        Files.writeString(empty.resolve("catalog.txt"), "");
        server.catalogDir = empty;
        assertEquals(View.VISIBLE, open().noAdsLayout.getVisibility());

        // Nothing is expected to listen on port 1, so loading fails and the connection-lost layout
        // replaces the content.
        System.setProperty("catalog.server.url", "http://localhost:1/");
        assertEquals(View.VISIBLE, open().connectionLostLayout.getVisibility());
        assertEquals(View.GONE, catalog.contentLayout.getVisibility());
    }

    @Test(expected = RequestException.class)
    public void reportWithoutItsAppIsRefused() throws Exception {
        System.setProperty("catalog.server.url", server.url());
        com.elvetro.SdkInit.initialize();
        // An empty first list with one target package: the server is expected to refuse this, and
        // report must pass the refusal on as RequestException.
        StatsReporter.report(new ArrayList(), List.of("com.example.hillmoto"), AppSource.MORE);
    }
}
