/*
 * Stand-in for Google Play services' tile provider delegate interface (outside code, not served by
 * the registries): the one call that TileProviderDelegateStub serves.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface ITileProviderDelegate extends IInterface {
    Tile getTile(int x, int y, int zoom) throws RemoteException;
}
