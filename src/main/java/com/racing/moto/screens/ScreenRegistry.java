/*
 * A singleton map from screen name to one shared scene instance, so each switch to a name reuses
 * the same object, and get returns null for names never put.
 */
package com.racing.moto.screens;

import com.racing.moto.racingengine.view.scenes.Scene;
import com.racing.moto.screens.menu.SelectMotoScreen;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's menu screens by name.
 */
public final class ScreenRegistry {
    private static final ScreenRegistry INSTANCE = new ScreenRegistry();

    private final Map<String, Scene> screens = new HashMap<String, Scene>();

    private ScreenRegistry() {
        screens.put("SelectMoto", new SelectMotoScreen());
    }

    public static ScreenRegistry getInstance() {
        return INSTANCE;
    }

    public Scene get(String name) {
        return screens.get(name);
    }
}
