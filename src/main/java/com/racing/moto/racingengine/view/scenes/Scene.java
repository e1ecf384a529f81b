package com.racing.moto.racingengine.view.scenes;

import com.racing.moto.racingengine.input.InputEvent;

/**
 * A screen of the game: shown and hidden by the SceneManager, updated each tick, handed input.
 */
public abstract class Scene {
    public void onShow() {
    }

    public void onHide() {
    }

    public void update() {
    }

    public void onInput(InputEvent event) {
    }
}
