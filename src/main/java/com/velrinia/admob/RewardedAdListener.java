package com.velrinia.admob;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * The rewarded ad's listener: the reward reaches the game's AdListener and starts the bonus
 * countdown; a closed ad is loaded again.
 */
final class RewardedAdListener implements RewardedVideoAdListener {
    private final AdsCore core;

    RewardedAdListener(AdsCore core) {
        this.core = core;
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewarded() {
        if (this.core.listener != null) {
            this.core.listener.onAdEvent();
        }
        this.core.startCountdown();
    }

    @Override
    public final void onRewardedVideoAdClosed() {
        this.core.loadRewarded();
    }
}
