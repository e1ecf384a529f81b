/*
 * Stand-in for Google Play services' street-view panorama view delegate interface (outside code,
 * not served by the registries): the calls that cl serves, 1 to 9 in its order.
 */
package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.a.o;

public interface ck extends IInterface {
    ce a() throws RemoteException;

    void a(Bundle bundle) throws RemoteException;

    void b() throws RemoteException;

    void c() throws RemoteException;

    void d() throws RemoteException;

    void e() throws RemoteException;

    void b(Bundle bundle) throws RemoteException;

    o f() throws RemoteException;

    void a(j callback) throws RemoteException;
}
