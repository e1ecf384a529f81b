/*
 * A singleton map of scenes by name, seeded with the cover. Names it lacks fall through to
 * ScreenRegistry, which returns null for unknown names.
 */
package com.racing.moto.screens;

import com.racing.moto.racingengine.view.scenes.Scene;

import java.util.HashMap;
import java.util.Map;

/**
 * The scenes the SceneManager shows by name: the cover, and the registry's screens.
 */
public final class SceneCatalog {
    private static final SceneCatalog INSTANCE = new SceneCatalog();

    private final Map<String, Scene> scenes = new HashMap<String, Scene>();

    private SceneCatalog() {
        scenes.put("CoverScene", new CoverScene());
    }

    public static SceneCatalog getInstance() {
        return INSTANCE;
    }

    public Scene get(String name) {
        Scene scene = scenes.get(name);
        // A catalog entry wins over a registry screen of the same name.
        return scene != null ? scene : ScreenRegistry.getInstance().get(name);
    }
}
