/*
 * Stand-in for Google Play services' street-view panorama delegate interface (outside code, not
 * served by the registries): only what the street-view binder classes use.
 */
package com.google.android.gms.maps.internal;

import android.os.IInterface;

public interface IStreetViewPanoramaDelegate extends IInterface {
}
