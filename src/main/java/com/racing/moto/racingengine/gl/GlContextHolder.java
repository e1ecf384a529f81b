package com.racing.moto.racingengine.gl;

import javax.microedition.khronos.opengles.GL10;

/**
 * Something that draws with the GL of the current surface.
 */
public abstract class GlContextHolder {
    protected GL10 gl;

    public void setGl(GL10 gl) {
        this.gl = gl;
    }
}
