package com.velrinia.admob;

/**
 * Keeps the bonus unavailable for three minutes; counter holds the seconds left.
 */
final class CountdownThread extends Thread {
    private final AdsCore core;

    CountdownThread(AdsCore core) {
        this.core           = core;
        core.bonusAvailable = false;
        core.counter        = 180;
    }

    @Override
    public final void run() {
        try {
            while (this.core.counter > 0) {
                Thread.sleep(1000);
                this.core.counter--;
            }
        } catch (InterruptedException e) {
            return;
        }
        this.core.bonusAvailable = true;
    }
}
