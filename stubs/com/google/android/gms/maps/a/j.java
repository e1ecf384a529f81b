/*
 * Stand-in for Google Play services' street-view panorama ready-callback interface (outside code,
 * not served by the registries): only what the street-view binder classes use.
 */
package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.IInterface;

public interface j extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback";

    static j a(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
        return local instanceof j ? (j) local : () -> iBinder;
    }
}
