/*
 * Stand-in for the Google Mobile Ads SDK's entry point (an ad service, not rebuilt): hands out the
 * rewarded video ad.
 */
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.e.b_2;

public final class ao {
    private static final ao INSTANCE = new ao();

    public static ao a() {
        return INSTANCE;
    }

    public b_2 a(Context context) {
        return new b_2();
    }
}
