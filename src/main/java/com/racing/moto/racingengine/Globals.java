/*
 * Static fields give any class access to the engine's shared objects. Nothing here sets or checks
 * them, so each one reads null until something assigns it.
 */
package com.racing.moto.racingengine;

import android.app.Activity;

import anim.tween.TweenRunner;

import com.racing.moto.racingengine.assets.AssetLoader;
import com.racing.moto.racingengine.input.InputDispatcher;
import com.racing.moto.racingengine.textures.TextureManager;
import com.racing.moto.racingengine.view.scenes.SceneManager;
import com.racing.moto.racingengine.view.scenes.UiLayer;
import com.racing.moto.racingengine.world.SceneGraph;
import com.racing.moto.screens.ScreenRegistry;

import javax.microedition.khronos.opengles.GL10;

/**
 * The engine's shared parts, filled by the activity's onCreate and the renderer's onInit.
 */
public final class Globals {
    public static Activity activity;
    /**
     * GameRenderer ticks this every frame, so it must be set before the first frame is drawn.
     */
    public static GameLoop session;
    /**
     * BaseActivity.onDestroy releases this when it is set.
     */
    public static GameRenderer renderer;
    public static SceneManager scenes;
    public static ScreenRegistry screens;
    public static UiLayer ui;
    /**
     * onDrawFrame uploads the waiting textures through this before ticking.
     */
    public static TextureManager textures;
    public static AssetLoader assets;
    /**
     * GameRenderer's touch listener and TiltListener queue into this.
     */
    public static InputDispatcher input;
    public static TweenRunner tweens;
    public static SceneGraph world;
    public static GL10 gl;
}
