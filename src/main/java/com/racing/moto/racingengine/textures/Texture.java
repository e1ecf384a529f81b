package com.racing.moto.racingengine.textures;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image on the GPU, named by its path without the extension. Its size is a power of two; the
 * image fills its top-left corner.
 */
public final class Texture {
    public final String name;
    public final Image image;
    public final int potWidth;
    public final int potHeight;
    private int id;

    public Texture(String name, Image image, int potWidth, int potHeight) {
        this.name = name;
        this.image = image;
        this.potWidth = potWidth;
        this.potHeight = potHeight;
    }

    public int getId() {
        return id;
    }

    /** Asks for the texture to go to GL; the renderer uploads it on the GL thread before its next frame. */
    public void upload() {
        TextureManager.getInstance().queueUpload(this);
    }

    void load(GL10 gl) {
        int[] ids = new int[1];
        gl.glGenTextures(1, ids, 0);
        id = ids[0];
        gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, potWidth, potHeight, 0, GL10.GL_RGBA,
                GL10.GL_UNSIGNED_BYTE, image.pixels(potWidth, potHeight));
    }
}
