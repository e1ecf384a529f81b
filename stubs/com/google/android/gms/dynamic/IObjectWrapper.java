/*
 * Stand-in for Google Play services' object wrapper interface (outside code, not served by the
 * registries): only what the street-view binder classes use.
 */
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
