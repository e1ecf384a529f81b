/*
 * Holds the world's flat sprite list and its camera. The batch renderer reads the list directly
 * each frame, and update rebuilds the quad of each sprite.
 */
package com.racing.moto.racingengine.world;

import com.racing.moto.racingengine.Globals;
import com.racing.moto.racingengine.world.camera.Camera;
import com.racing.moto.racingengine.world.sprites.BatchRenderer;
import com.racing.moto.racingengine.world.sprites.Sprite;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's world: its sprites and camera. The graph is flat, so its root is the graph itself.
 */
public final class SceneGraph {
    private final List<Sprite> sprites = new ArrayList<Sprite>();
    private Camera camera;

    public SceneGraph getRoot() {
        return this;
    }

    public BatchRenderer getRenderer() {
        return BatchRenderer.getInstance();
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * A camera must be set first; the viewport takes the renderer's current view size.
     */
    public void updateViewport() {
        camera.setViewport(Globals.renderer.getViewWidth(), Globals.renderer.getViewHeight());
    }

    public void add(Sprite sprite) {
        sprites.add(sprite);
    }

    /**
     * Returns the live list, not a copy, so the renderer sees later additions and clears.
     */
    public List<Sprite> getSprites() {
        return sprites;
    }

    public void clear() {
        sprites.clear();
    }

    public void update() {
        for (Sprite sprite : sprites) {
            sprite.update();
        }
    }
}
