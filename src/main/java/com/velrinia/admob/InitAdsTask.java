/*
 * Creates the shared AdsFacade instance on whatever thread runs it, initialises it with the
 * current activity, the given ad code and a fixed retry count of 5, then sets up the rewarded ad.
 */
package com.velrinia.admob;

final class InitAdsTask implements Runnable {
    private final String adCode;
    private final int    retryCount;

    InitAdsTask(final String adCode) {
        this.adCode     = adCode;
        this.retryCount = 5;
    }

    @Override
    public final void run() {
        AdsFacade.instance = new AdsFacade();
        AdsFacade.instance.init(AdsFacade.currentActivity, this.adCode, retryCount);
        AdsFacade.instance.setupRewarded();
    }
}
