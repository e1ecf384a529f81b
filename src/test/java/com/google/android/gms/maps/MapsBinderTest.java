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

import com.google.android.gms.a.o;
import com.google.android.gms.maps.a.ce;
import com.google.android.gms.maps.a.ck;
import com.google.android.gms.maps.a.cl;
import com.google.android.gms.maps.a.j;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.a.aa;
import com.google.android.gms.maps.model.a.z;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapsBinderTest {

    /** A tile provider that has tiles only at zoom 3. */
    static class Tiles extends aa {
        @Override
        public Tile a(int x, int y, int zoom) {
            return zoom == 3 ? new Tile(x, y, new byte[] {(byte) x, (byte) y}) : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** A street-view delegate that records its calls. */
    static class Panorama extends cl {
        final List<String> calls = new ArrayList<>();
        final Binder panorama = new Binder();
        final Binder wrapper = new Binder();
        IBinder callback;

        @Override public ce a() { calls.add("a"); return () -> panorama; }
        @Override public void a(Bundle bundle) { calls.add("a:" + bundle.getString("k")); }
        @Override public void b() { calls.add("b"); }
        @Override public void c() { calls.add("c"); }
        @Override public void d() { calls.add("d"); }
        @Override public void e() { calls.add("e"); }
        @Override public void b(Bundle bundle) { calls.add("b:" + bundle.getString("k")); bundle.putString("saved", "yes"); }
        @Override public o f() { calls.add("f"); return () -> wrapper; }
        @Override public void a(j cb) { calls.add("cb"); callback = cb.asBinder(); }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void tileComesBackThroughTheProxy() throws Exception {
        z proxy = aa.a(new Tiles());
        Tile tile = proxy.a(4, 5, 3);
        assertEquals(4, tile.width);
        assertEquals(5, tile.height);
        assertArrayEquals(new byte[] {4, 5}, tile.data);
        assertNull(proxy.a(4, 5, 9));
    }

    @Test
    public void panoramaCallsReachTheDelegateAndReturn() throws Exception {
        Panorama delegate = new Panorama();
        ck proxy = cl.a(delegate);
        assertTrue(proxy != delegate);

        Bundle state = new Bundle();
        state.putString("k", "v");
        proxy.b(state);
        assertEquals("yes", state.getString("saved"));

        assertSame(delegate.panorama, proxy.a().asBinder());
        assertSame(delegate.wrapper, proxy.f().asBinder());
        Binder callback = new Binder();
        proxy.a(() -> callback);
        assertSame(callback, delegate.callback);
        proxy.a(state);
        proxy.b();
        proxy.c();
        proxy.d();
        proxy.e();
        assertEquals(List.of("b:v", "a", "f", "cb", "a:v", "b", "c", "d", "e"), delegate.calls);
    }

    @Test
    public void descriptorTransactionNamesTheInterface() throws Exception {
        assertEquals("com.google.android.gms.maps.model.internal.ITileProviderDelegate", descriptor(new Tiles()));
        assertEquals("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate", descriptor(new Panorama()));
    }

    private static String descriptor(Binder binder) throws Exception {
        Parcel reply = Parcel.obtain();
        binder.transact(1598968902, Parcel.obtain(), reply, 0);
        return reply.readString();
    }
}
