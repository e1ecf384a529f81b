/*
 * Stand-in for Google Play services' Tile parcel reader (outside code, not served by the
 * registries): reads what Tile.writeToParcel writes.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class u {
    public static Tile a(Parcel parcel) {
        int width = parcel.readInt();
        int height = parcel.readInt();
        return new Tile(width, height, parcel.createByteArray());
    }
}
