/*
 * Stand-in for the Google Mobile Ads SDK's rewarded video listener (an ad service, not rebuilt).
 */
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdOpened();

    void onRewarded();

    void onRewardedVideoAdClosed();
}
