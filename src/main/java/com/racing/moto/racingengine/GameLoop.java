package com.racing.moto.racingengine;

import com.racing.moto.racingengine.timing.frame.FrameClock;

/**
 * The game's loop: the renderer ticks it once a frame, before the frame is drawn.
 */
public abstract class GameLoop {
    private final FrameClock clock = new FrameClock();

    protected FrameClock getClock() {
        return clock;
    }

    public final void tick() {
        clock.advance();
        onTick();
    }

    protected abstract void onTick();
}
