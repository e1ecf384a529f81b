package com.racing.moto.racingengine;

import android.app.Activity;

/**
 * The game's activity: when it ends, the renderer releases what it holds.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onDestroy() {
        if (Globals.renderer != null) {
            Globals.renderer.onRelease();
        }
        super.onDestroy();
    }
}
