package com.racing.moto.racingengine.timing.frame;

import android.os.SystemClock;

/**
 * The time of the frame: seconds since the first frame, and since the frame before.
 */
public final class FrameClock {
    private long last = -1;
    private float delta;
    private float time;

    public void advance() {
        long now = SystemClock.uptimeMillis();
        delta = last < 0 ? 0f : (now - last) / 1000f;
        time += delta;
        last = now;
    }

    public float getDelta() {
        return delta;
    }

    public float getTime() {
        return time;
    }
}
