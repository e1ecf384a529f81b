/*
 * Receiving side of the panorama view delegate's Binder interface. asInterface turns an IBinder
 * into the interface. onTransact reads each incoming call code, calls the matching abstract
 * delegate method that a subclass supplies, and writes the reply.
 */
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class StreetViewPanoramaViewDelegateStub extends Binder implements IStreetViewPanoramaViewDelegate {
    /**
     * A null binder gives null. A binder in this process returns its own local object, and any
     * other binder is wrapped in a proxy that marshals the calls.
     */
    public static IStreetViewPanoramaViewDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
        return (queryLocalInterface == null || !(queryLocalInterface instanceof IStreetViewPanoramaViewDelegate)) ? new StreetViewPanoramaViewDelegateProxy(iBinder) : (IStreetViewPanoramaViewDelegate) queryLocalInterface;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Stays true for every code handled here. Only the default branch takes Binder's answer.
        boolean handled = true;
        Bundle bundle = null;
        IBinder binder = null;
        IStreetViewPanoramaDelegate panorama;
        IObjectWrapper objectWrapper;
        switch (code) {
            case 1:
                // Each call first checks the interface token the caller wrote. enforceInterface
                // throws SecurityException when it does not match.
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                panorama = getStreetViewPanorama();
                // The no-exception header goes before any result, because the caller reads it
                // first.
                reply.writeNoException();
                if (panorama != null) {
                    binder = panorama.asBinder();
                }
                // A null panorama is sent as a null binder.
                reply.writeStrongBinder(binder);
                break;
            case 2:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                // A nullable Bundle arrives as an int flag, 0 for null, followed by the bundle
                // when the flag is not zero.
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                }
                onCreate(bundle);
                reply.writeNoException();
                break;
            case 3:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                onResume();
                reply.writeNoException();
                break;
            case 4:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                onPause();
                reply.writeNoException();
                break;
            case 5:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                onDestroy();
                reply.writeNoException();
                break;
            case 6:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                onLowMemory();
                reply.writeNoException();
                break;
            case 7:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                }
                // The same bundle is written back after the call, so whatever the implementation
                // saved into it reaches the caller.
                onSaveInstanceState(bundle);
                reply.writeNoException();
                // Flag 1 followed by the bundle, or 0 when the caller sent none.
                if (bundle != null) {
                    reply.writeInt(1);
                    bundle.writeToParcel(reply, 1);
                    break;
                }
                reply.writeInt(0);
                break;
            case 8:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                // The view comes back wrapped and crosses as that wrapper's binder, or as null.
                objectWrapper = getView();
                reply.writeNoException();
                if (objectWrapper != null) {
                    binder = objectWrapper.asBinder();
                }
                reply.writeStrongBinder(binder);
                break;
            case 9:
                data.enforceInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                // The callback arrives as a binder and is turned into its interface before the
                // call.
                getStreetViewPanoramaAsync(IOnStreetViewPanoramaReadyCallback.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            // This code returns the descriptor string without checking any token, so a caller can
            // learn which interface the binder implements.
            case 1598968902:
                reply.writeString("com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
                break;
            default:
                // Unknown codes go to Binder's own handling, and its result is returned.
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
