package com.velrinia.admob;

final class ShowAdsTask implements Runnable {
    private final AdsCore core;

    ShowAdsTask(AdsCore core) {
        this.core = core;
    }

    @Override
    public final void run() {
        if (this.core.interstitial != null && this.core.interstitial.a()) {
            this.core.interstitial.b();
        } else {
            this.core.loadInterstitial();
        }
    }
}
