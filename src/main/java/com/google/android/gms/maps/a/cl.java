package com.google.android.gms.maps.a;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class cl extends Binder implements ck {
    public static ck a(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
        return (queryLocalInterface == null || !(queryLocalInterface instanceof ck)) ? new b_2(iBinder) : (ck) queryLocalInterface;
    }

    @Override
    public boolean onTransact(int i, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        Bundle bundle = null;
        IBinder binder = null;
        ce panorama;
        com.google.android.gms.a.o objectWrapper;
        switch (i) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                panorama = a();
                reply.writeNoException();
                if (panorama != null) {
                    binder = panorama.asBinder();
                }
                reply.writeStrongBinder(binder);
                break;
            case 2:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                }
                a(bundle);
                reply.writeNoException();
                break;
            case 3:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                b();
                reply.writeNoException();
                break;
            case 4:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                c();
                reply.writeNoException();
                break;
            case 5:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                d();
                reply.writeNoException();
                break;
            case 6:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                e();
                reply.writeNoException();
                break;
            case 7:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                }
                b(bundle);
                reply.writeNoException();
                if (bundle != null) {
                    reply.writeInt(1);
                    bundle.writeToParcel(reply, 1);
                    break;
                }
                reply.writeInt(0);
                break;
            case 8:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                objectWrapper = f();
                reply.writeNoException();
                if (objectWrapper != null) {
                    binder = objectWrapper.asBinder();
                }
                reply.writeStrongBinder(binder);
                break;
            case 9:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                a(j.a(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 1598968902:
                reply.writeString("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                break;
            default:
                handled = super.onTransact(i, data, reply, flags);
                break;
        }
        return handled;
    }
}
