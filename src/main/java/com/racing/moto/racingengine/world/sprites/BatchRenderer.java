/*
 * Queues sprites from the world through render and from callers through draw. On flush it draws
 * each one as a textured four-vertex triangle strip and then empties the queue. Because render
 * applies the render state and camera before queuing, the world's sprites must be flushed under
 * that setup.
 */
package com.racing.moto.racingengine.world.sprites;

import com.racing.moto.racingengine.Globals;
import com.racing.moto.racingengine.gl.GlContextHolder;
import com.racing.moto.racingengine.render.RenderState;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects sprites and draws them on flush, in the order they came.
 */
public final class BatchRenderer extends GlContextHolder {
    private static final BatchRenderer INSTANCE = new BatchRenderer();

    private final List<Sprite> batch = new ArrayList<Sprite>();
    /**
     * Both buffers are reused for every sprite and hold 8 floats: four corners of two coordinates
     * each.
     */
    private final FloatBuffer vertices = buffer();
    private final FloatBuffer coords = buffer();

    public static BatchRenderer getInstance() {
        return INSTANCE;
    }

    private static FloatBuffer buffer() {
        return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /** Renders the world: its camera and the given state, its sprites into the batch. */
    public void render(RenderState state) {
        state.apply(gl);
        Globals.world.getCamera().apply(gl);
        // Only queues the sprites; nothing is drawn until flush.
        batch.addAll(Globals.world.getSprites());
    }

    public void draw(Sprite sprite) {
        batch.add(sprite);
    }

    public void flush() {
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        for (Sprite sprite : batch) {
            vertices.clear();
            vertices.put(sprite.quad).position(0);
            coords.clear();
            coords.put(sprite.uv).position(0);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, sprite.texture.getId());
            // All four colour channels get alpha, which suits premultiplied textures: alpha 0.5
            // halves colour and coverage alike.
            gl.glColor4f(sprite.alpha, sprite.alpha, sprite.alpha, sprite.alpha);
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, coords);
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        }
        batch.clear();
    }
}
