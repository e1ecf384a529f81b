/*
 * Stand-in for Google Play services' street-view panorama ready-callback interface (outside code,
 * not served by the registries): only what the street-view binder classes use.
 */
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public interface IOnStreetViewPanoramaReadyCallback extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback";

    static IOnStreetViewPanoramaReadyCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
        return local instanceof IOnStreetViewPanoramaReadyCallback ? (IOnStreetViewPanoramaReadyCallback) local : () -> iBinder;
    }
}
