package com.velrinia.admob;

/**
 * The interstitial's listener: a closed interstitial is loaded again, and when exit was requested
 * the exit dialog follows.
 */
final class AdLoadListener extends com.google.android.gms.ads.AdListener {
    private final AdsCore core;

    AdLoadListener(AdsCore core) {
        this.core = core;
    }

    @Override
    public final void onAdClosed() {
        this.core.loadInterstitial();
        if (this.core.exitRequested) {
            AdsCore.runIfReady(this.core, this.core.activity);
        }
    }
}
