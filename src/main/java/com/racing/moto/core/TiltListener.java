/*
 * Turns each accelerometer update into a tilt event on the shared input queue.
 */
package com.racing.moto.core;

import android.hardware.SensorListener;

import com.racing.moto.racingengine.Globals;
import com.racing.moto.racingengine.input.InputEvent;

/**
 * Hands the accelerometer's values to the game as input.
 */
public final class TiltListener implements SensorListener {
    @Override
    public void onSensorChanged(int sensor, float[] values) {
        // Only queues the event, and the game's tick delivers it later. values 0, 1 and 2 become
        // x, y and z.
        Globals.input.queue(InputEvent.tilt(values[0], values[1], values[2]));
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(int sensor, int accuracy) {
    }
}
