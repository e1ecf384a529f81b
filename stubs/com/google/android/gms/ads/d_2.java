/*
 * Stand-in for the Google Mobile Ads SDK's ad request (an ad service, not rebuilt).
 */
package com.google.android.gms.ads;

public final class d_2 {
}
