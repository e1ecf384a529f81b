/*
 * Stand-in for the Google Mobile Ads SDK's rewarded video ad (an ad service, not rebuilt): an ad is
 * loaded on the main thread a second after it is asked for; when shown it reports opened, its reward, then closed.
 */
package com.google.android.gms.ads.e;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.d_2;

public final class b_2 {
    private c listener;
    private boolean loaded;

    public void a(c listener) {
        this.listener = listener;
    }

    public void a(String adUnitId, d_2 request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> loaded = true, 1000);
    }

    public boolean b() {
        return loaded;
    }

    public void a() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.onRewardedVideoAdOpened();
                listener.onRewarded();
                listener.onRewardedVideoAdClosed();
            }
        }
    }
}
