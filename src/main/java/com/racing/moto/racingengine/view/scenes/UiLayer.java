/*
 * Keeps a synchronized list of overlay sprites, rebuilds their quads on update, and draws them
 * under an orthographic projection sized to the renderer's view. Drawing feeds every sprite into
 * the shared BatchRenderer and flushes it at once.
 */
package com.racing.moto.racingengine.view.scenes;

import com.racing.moto.racingengine.Globals;
import com.racing.moto.racingengine.world.sprites.BatchRenderer;
import com.racing.moto.racingengine.world.sprites.Sprite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The sprites drawn over the world, in view coordinates: buttons and counts.
 */
public final class UiLayer {
    private final List<Sprite> sprites = new ArrayList<Sprite>();

    public static UiLayer create() {
        return new UiLayer();
    }

    public synchronized void add(Sprite sprite) {
        sprites.add(sprite);
    }

    public synchronized void removeAll(Collection<Sprite> removed) {
        sprites.removeAll(removed);
    }

    public synchronized void update(float time) {
        for (Sprite sprite : sprites) {
            sprite.update();
        }
    }

    public synchronized void draw(GL10 gl) {
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // Bottom and top are swapped so that y grows downward from the top-left corner.
        gl.glOrthof(0, Globals.renderer.getViewWidth(), Globals.renderer.getViewHeight(), 0, -1, 1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        BatchRenderer batch = BatchRenderer.getInstance();
        for (Sprite sprite : sprites) {
            batch.draw(sprite);
        }
        // Flushing here draws the UI sprites after anything already queued in the batch and leaves
        // the batch empty.
        batch.flush();
    }

    public synchronized void release() {
        sprites.clear();
    }
}
