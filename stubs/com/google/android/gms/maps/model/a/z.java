/*
 * Stand-in for Google Play services' tile provider delegate interface (outside code, not served by
 * the registries): the one call that aa serves.
 */
package com.google.android.gms.maps.model.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface z extends IInterface {
    Tile a(int x, int y, int zoom) throws RemoteException;
}
