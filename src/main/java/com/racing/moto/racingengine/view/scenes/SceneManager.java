package com.racing.moto.racingengine.view.scenes;

import com.racing.moto.racingengine.Globals;
import com.racing.moto.racingengine.input.InputEvent;
import com.racing.moto.screens.SceneCatalog;

/**
 * Keeps the current scene, taken by name from the catalog; input and updates go to it.
 */
public class SceneManager {
    private static final SceneManager INSTANCE = new SceneManager();

    private SceneCatalog catalog;
    private Scene current;

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public void setCatalog(SceneCatalog catalog) {
        this.catalog = catalog;
    }

    public Scene getCurrent() {
        return current;
    }

    /** Hides the current scene, empties the world when asked, and shows the named one. */
    public void switchTo(String name, boolean clearWorld) {
        if (current != null) {
            current.onHide();
        }
        if (clearWorld) {
            Globals.world.clear();
        }
        current = catalog.get(name);
        current.onShow();
    }

    public void show(String name) {
        switchTo(name, false);
    }

    public void dispatch(InputEvent event) {
        if (current != null) {
            current.onInput(event);
        }
    }

    public void update() {
        if (current != null) {
            current.update();
        }
    }
}
