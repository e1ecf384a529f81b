package com.velrinia.admob;

import java.util.Locale;

/**
 * Starts the ads on the UI thread: loads the interstitial, then fetches the day's settings and
 * reports the install once, off the UI thread.
 */
final class AdsHandler implements Runnable {
    private final AdsCore core;

    AdsHandler(AdsCore core) {
        this.core = core;
    }

    @Override
    public final void run() {
        this.core.loadInterstitial();
        final String national    = Locale.getDefault().getCountry();
        final String packageName = this.core.activity.getPackageName();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdsNetwork.fetchSettings(core.activity, AdsCore.prefs, national, packageName);
                    if (!AdsCore.prefs.prefs.getBoolean("install_reported", false)
                            && AdsNetwork.reportInstall(core.activity, AdsCore.prefs.getString("cpid", ""),
                                    AdsCore.prefs.getString("gensub", ""), national, packageName)) {
                        AdsCore.prefs.setFlag("install_reported");
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
