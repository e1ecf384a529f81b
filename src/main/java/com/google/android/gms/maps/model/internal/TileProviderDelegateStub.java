/*
 * Receiving side of the tile provider interface. asInterface picks a local object or a proxy.
 * onTransact serves call code 1 by reading x, y and zoom, calling the subclass's getTile and
 * writing the result.
 */
package com.google.android.gms.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public abstract class TileProviderDelegateStub extends Binder implements ITileProviderDelegate {
    /**
     * A null binder gives null. A binder in this process is used directly, and any other is
     * wrapped in TileProviderDelegateProxy.
     */
    public static ITileProviderDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
        return (queryLocalInterface == null || !(queryLocalInterface instanceof ITileProviderDelegate)) ? new TileProviderDelegateProxy(iBinder) : (ITileProviderDelegate) queryLocalInterface;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                // Java evaluates arguments left to right, so the three ints are read as x, y,
                // zoom, the order the proxy wrote them.
                Tile tile = getTile(data.readInt(), data.readInt(), data.readInt());
                reply.writeNoException();
                // A null tile is sent as flag 0, and the proxy turns that into null.
                if (tile != null) {
                    reply.writeInt(1);
                    tile.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            // Answers with the descriptor string without checking the token.
            case 1598968902:
                reply.writeString("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                return true;
            default:
                // Codes other than these go to Binder's handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
