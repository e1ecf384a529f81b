/*
 * Stand-in for the Google Mobile Ads SDK's rewarded video listener (an ad service, not rebuilt).
 */
package com.google.android.gms.ads.e;

public interface c {
    void onRewardedVideoAdOpened();

    void onRewarded();

    void onRewardedVideoAdClosed();
}
