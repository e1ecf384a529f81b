package com.racing.moto.racingengine.input;

import android.view.MotionEvent;

/**
 * A touch on the game's view (view coordinates) or the device's tilt (accelerometer values).
 */
public final class InputEvent {
    public static final int TOUCH_DOWN = 0;
    public static final int TOUCH_UP = 1;
    public static final int TOUCH_MOVE = 2;
    public static final int TILT = 3;

    public final int type;
    public final float x;
    public final float y;
    public final float z;

    private InputEvent(int type, float x, float y, float z) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** A touch from a MotionEvent's action; actions other than down and up count as moves. */
    public static InputEvent touch(int action, float x, float y) {
        int type = action == MotionEvent.ACTION_DOWN ? TOUCH_DOWN : action == MotionEvent.ACTION_UP ? TOUCH_UP : TOUCH_MOVE;
        return new InputEvent(type, x, y, 0f);
    }

    public static InputEvent tilt(float x, float y, float z) {
        return new InputEvent(TILT, x, y, z);
    }
}
