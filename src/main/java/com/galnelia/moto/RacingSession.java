/*
 * Runs per-frame game logic and routes touch and tilt input for a game session. The constructor
 * publishes the activity's handler as GameContext.handler. Each tick dispatches pending input,
 * advances tweens by the frame delta, then updates the scenes and the UI. onInput forwards every
 * event to the scene manager and always reports it as consumed.
 */
package com.galnelia.moto;

import android.content.Context;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.racing.moto.core.GameContext;
import com.racing.moto.core.TiltListener;
import com.racing.moto.racingengine.GameLoop;
import com.racing.moto.racingengine.Globals;
import com.racing.moto.racingengine.input.InputEvent;
import com.racing.moto.racingengine.input.InputListener;
import com.racing.moto.racingengine.textures.TextureGroup;
import com.racing.moto.racingengine.timing.frame.FrameClock;

/**
 * Holds the state of an ongoing gameplay session.
 */
public final class RacingSession extends GameLoop implements InputListener {

    private SensorManager sensorManager;
    private SensorListener sensorListener;

    private RacingActivity activity;
    private Handler handler;

    public TextureGroup scenesTexGroup = null;
    public TextureGroup carsTexGroup = null;
    public TextureGroup motosTexGroup = null;
    public TextureGroup manTexGroup = null;
    public TextureGroup selectMotoTexGroup = null;
    /**
     * Initialises a new instance.
     */
    public RacingSession(final RacingActivity activity, final Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
        GameContext.handler = this.handler;
    }

    public static void showCoverScene()
    {
        Globals.world.clear();
        Globals.scenes.show("CoverScene");

    }

    /**
     * Registers sensors to be used throughout the session.
     */
    public final void registerSensors()
    {
        // Each call creates a new TiltListener and keeps only the latest, so calls must alternate
        // with unregisterSensors.
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new TiltListener();
        sensorManager.registerListener(sensorListener, SensorManager.SENSOR_ACCELEROMETER,
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public final boolean onInput(final InputEvent event)
    {
        Globals.scenes.dispatch(event);
        return true;
    }

    /**
     * Unregisters any sensors used throughout the session.
     */
    public final void unregisterSensors()
    {
        // sensorManager is null until registerSensors has run, so this must follow it.
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    protected final void onTick()
    {
        final FrameClock clock = getClock();
        Globals.input.dispatchPending();
        // Tweens advance by the time since the last frame, while the UI below gets the total clock
        // time.
        Globals.tweens.update(clock.getDelta());
        Globals.scenes.update();
        Globals.ui.update(clock.getTime());

    }
}
