/*
 * Tests the two binder stubs through the proxies their asInterface methods return, so each call is
 * written to a Parcel, transacted and read on the stub side. Tiles answers tile queries, and
 * Panorama logs each call in calls and hands back marker binders. The tests compare returned
 * values, that log and the Bundle written back against what was sent, and the last test reads each
 * stub's interface name from a raw transaction.
 */
package com.google.android.gms.maps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;
import com.google.android.gms.maps.internal.StreetViewPanoramaViewDelegateStub;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.internal.ITileProviderDelegate;
import com.google.android.gms.maps.model.internal.TileProviderDelegateStub;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapsBinderTest {

    /** A tile provider that has tiles only at zoom 3. */
    static class Tiles extends TileProviderDelegateStub {
        @Override
        public Tile getTile(int x, int y, int zoom) {
            // Only zoom 3 yields a tile, built from the coordinates: getTile(4, 5, 3) gives width
            // 4, height 5 and data {4, 5}, while zoom 9 gives null, which the proxy must carry
            // back as null.
            return zoom == 3 ? new Tile(x, y, new byte[] {(byte) x, (byte) y}) : null;
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself a Binder, which descriptor() relies on, so its binder is the
            // object itself.
            return this;
        }
    }

    /** A street-view delegate that records its calls. */
    static class Panorama extends StreetViewPanoramaViewDelegateStub {
        final List<String> calls = new ArrayList<>();
        /**
         * These binders and wrapper below are markers: the test uses assertSame to check that
         * these exact objects come back through the proxy.
         */
        final Binder panorama = new Binder();
        final Binder wrapper = new Binder();
        /**
         * Set by getStreetViewPanoramaAsync to the binder that arrived, so the test can compare it
         * with the one it sent.
         */
        IBinder callback;

        @Override public IStreetViewPanoramaDelegate getStreetViewPanorama() { calls.add("panorama"); return () -> panorama; }
        @Override public void onCreate(Bundle bundle) { calls.add("create:" + bundle.getString("k")); }
        @Override public void onResume() { calls.add("resume"); }
        @Override public void onPause() { calls.add("pause"); }
        @Override public void onDestroy() { calls.add("destroy"); }
        @Override public void onLowMemory() { calls.add("lowMemory"); }
        /**
         * The key written here must reach the caller's Bundle through the reply parcel; that is
         * how the test sees saved=yes once the call returns.
         */
        @Override public void onSaveInstanceState(Bundle bundle) { calls.add("save:" + bundle.getString("k")); bundle.putString("saved", "yes"); }
        @Override public IObjectWrapper getView() { calls.add("view"); return () -> wrapper; }
        @Override public void getStreetViewPanoramaAsync(IOnStreetViewPanoramaReadyCallback cb) { calls.add("async"); callback = cb.asBinder(); }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void tileComesBackThroughTheProxy() throws Exception {
        ITileProviderDelegate proxy = TileProviderDelegateStub.asInterface(new Tiles());
        Tile tile = proxy.getTile(4, 5, 3);
        assertEquals(4, tile.width);
        assertEquals(5, tile.height);
        assertArrayEquals(new byte[] {4, 5}, tile.data);
        assertNull(proxy.getTile(4, 5, 9));
    }

    @Test
    public void panoramaCallsReachTheDelegateAndReturn() throws Exception {
        Panorama delegate = new Panorama();
        IStreetViewPanoramaViewDelegate proxy = StreetViewPanoramaViewDelegateStub.asInterface(delegate);
        // A separate proxy means every call below goes through transact rather than straight to
        // the delegate.
        assertTrue(proxy != delegate);

        Bundle state = new Bundle();
        state.putString("k", "v");
        // Saving runs first, so the same Bundle, still holding k=v, later feeds onCreate and logs
        // create:v.
        proxy.onSaveInstanceState(state);
        assertEquals("yes", state.getString("saved"));

        assertSame(delegate.panorama, proxy.getStreetViewPanorama().asBinder());
        assertSame(delegate.wrapper, proxy.getView().asBinder());
        Binder callback = new Binder();
        proxy.getStreetViewPanoramaAsync(() -> callback);
        assertSame(callback, delegate.callback);
        proxy.onCreate(state);
        proxy.onResume();
        proxy.onPause();
        proxy.onDestroy();
        proxy.onLowMemory();
        // The log shows that each call, the one-way ones included, reached the delegate once and
        // in the order it was sent.
        assertEquals(List.of("save:v", "panorama", "view", "async", "create:v", "resume", "pause", "destroy", "lowMemory"),
                delegate.calls);
    }

    @Test
    public void descriptorTransactionNamesTheInterface() throws Exception {
        assertEquals("com.google.android.gms.maps.model.internal.ITileProviderDelegate", descriptor(new Tiles()));
        assertEquals("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate", descriptor(new Panorama()));
    }

    /**
     * Sends transaction code 1598968902 with an empty data parcel and returns the first string of
     * the reply, which the test expects to be the interface name.
     */
    private static String descriptor(Binder binder) throws Exception {
        Parcel reply = Parcel.obtain();
        binder.transact(1598968902, Parcel.obtain(), reply, 0);
        return reply.readString();
    }
}
