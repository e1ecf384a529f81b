package com.racing.moto.racingengine.world.sprites;

import com.racing.moto.racingengine.textures.Texture;

/**
 * A textured rectangle in view coordinates (y down), with its alpha. By default it shows its whole
 * image; update() takes changes into the quad that is drawn.
 */
public final class Sprite {
    public Texture texture;
    public float x;
    public float y;
    public float width;
    public float height;
    public float alpha = 1f;
    private float u0;
    private float v0;
    private float u1;
    private float v1;
    final float[] quad = new float[8];
    final float[] uv = new float[8];

    public Sprite(Texture texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        setRegion(0, 0, texture.image.getWidth(), texture.image.getHeight());
    }

    /** The part of the texture shown, in its pixels. */
    public void setRegion(int left, int top, int regionWidth, int regionHeight) {
        u0 = (float) left / texture.potWidth;
        v0 = (float) top / texture.potHeight;
        u1 = (float) (left + regionWidth) / texture.potWidth;
        v1 = (float) (top + regionHeight) / texture.potHeight;
        update();
    }

    public boolean contains(float px, float py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    public void update() {
        float[] corners = {x, y, x, y + height, x + width, y, x + width, y + height};
        float[] coords = {u0, v0, u0, v1, u1, v0, u1, v1};
        System.arraycopy(corners, 0, quad, 0, 8);
        System.arraycopy(coords, 0, uv, 0, 8);
    }
}
