/*
 * Stand-in for Google Play services' street-view panorama view delegate proxy (outside code, not
 * served by the registries): writes each call as StreetViewPanoramaViewDelegateStub.onTransact
 * reads it and reads its reply.
 */
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

final class StreetViewPanoramaViewDelegateProxy implements IStreetViewPanoramaViewDelegate {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate";

    private final IBinder binder;

    StreetViewPanoramaViewDelegateProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    /** Sends one call; the reply is handed back unread (and must be recycled), or null with none. */
    private Parcel call(int code, Bundle bundle, IBinder argument, boolean wantReply) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (code == 2 || code == 7) {
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            } else if (code == 9) {
                data.writeStrongBinder(argument);
            }
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        if (wantReply) {
            return reply;
        }
        reply.recycle();
        return null;
    }

    private IBinder callForBinder(int code) throws RemoteException {
        Parcel reply = call(code, null, null, true);
        try {
            return reply.readStrongBinder();
        } finally {
            reply.recycle();
        }
    }

    @Override
    public IStreetViewPanoramaDelegate getStreetViewPanorama() throws RemoteException {
        IBinder panorama = callForBinder(1);
        return panorama == null ? null : () -> panorama;
    }

    @Override
    public void onCreate(Bundle bundle) throws RemoteException {
        call(2, bundle, null, false);
    }

    @Override
    public void onResume() throws RemoteException {
        call(3, null, null, false);
    }

    @Override
    public void onPause() throws RemoteException {
        call(4, null, null, false);
    }

    @Override
    public void onDestroy() throws RemoteException {
        call(5, null, null, false);
    }

    @Override
    public void onLowMemory() throws RemoteException {
        call(6, null, null, false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel reply = call(7, bundle, null, true);
        try {
            if (reply.readInt() != 0 && bundle != null) {
                bundle.readFromParcel(reply);
            }
        } finally {
            reply.recycle();
        }
    }

    @Override
    public IObjectWrapper getView() throws RemoteException {
        IBinder wrapper = callForBinder(8);
        return wrapper == null ? null : () -> wrapper;
    }

    @Override
    public void getStreetViewPanoramaAsync(IOnStreetViewPanoramaReadyCallback callback) throws RemoteException {
        call(9, null, callback != null ? callback.asBinder() : null, false);
    }
}
