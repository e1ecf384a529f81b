/*
 * Stand-in for Google Play services' map tile (outside code, not served by the registries): its
 * size and image bytes, written to a Parcel in the order that u reads them.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class Tile {
    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeByteArray(data);
    }
}
