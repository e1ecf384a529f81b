/*
 * Calling side of the tile provider interface. getTile writes the token and x, y and zoom, sends
 * call code 1 through the remote binder, and rebuilds the Tile from the reply. The stub reads the
 * fields in the same order.
 */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

final class TileProviderDelegateProxy implements ITileProviderDelegate {
    private IBinder binder;

    TileProviderDelegateProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final Tile getTile(int x, int y, int zoom) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        Tile tile;
        try {
            data.writeInterfaceToken("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
            data.writeInt(x);
            data.writeInt(y);
            data.writeInt(zoom);
            this.binder.transact(1, data, reply, 0);
            // Throws again any exception the remote side wrote, before a result is read.
            reply.readException();
            // 0 means the provider had no tile, and then null is returned.
            if (reply.readInt() != 0) {
                tile = Tile.CREATOR.createFromParcel(reply);
            } else {
                tile = null;
            }
            return tile;
        } finally {
            // Runs even when transact or reading throws, so both parcels are always recycled.
            reply.recycle();
            data.recycle();
        }
    }
}
