/*
 * Stand-in for the Google Mobile Ads SDK's ad listener (an ad service, not rebuilt): what a shown
 * interstitial reports.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
