/*
 * Stand-in for the Google Mobile Ads SDK's ad request builder (an ad service, not rebuilt).
 */
package com.google.android.gms.ads;

public final class e_2 {
    public d_2 a() {
        return new d_2();
    }
}
