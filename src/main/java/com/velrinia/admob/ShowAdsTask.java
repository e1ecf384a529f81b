/*
 * Shows the core's interstitial if it exists and has loaded; otherwise it asks the core to load
 * one, so a later run can show it.
 */
package com.velrinia.admob;

final class ShowAdsTask implements Runnable {
    private final AdsCore core;

    ShowAdsTask(AdsCore core) {
        this.core = core;
    }

    @Override
    public final void run() {
        if (this.core.interstitial != null && this.core.interstitial.isLoaded()) {
            this.core.interstitial.show();
        } else {
            this.core.loadInterstitial();
        }
    }
}
