/*
 * Holds the depth-test, depth-write and blend settings and pushes all three into GL10 when apply
 * is called; the depth test and depth writes start on, and blending starts off.
 */
package com.racing.moto.racingengine.render;

import javax.microedition.khronos.opengles.GL10;

/**
 * Depth test, depth writes and blending to draw with.
 */
public final class RenderState {
    private boolean depthTest = true;
    private boolean depthWrite = true;
    private BlendMode blendMode;

    public void setDepthTest(boolean depthTest) {
        this.depthTest = depthTest;
    }

    public void setDepthWrite(boolean depthWrite) {
        this.depthWrite = depthWrite;
    }

    public void setBlendMode(BlendMode blendMode) {
        this.blendMode = blendMode;
    }

    public void apply(GL10 gl) {
        if (depthTest) {
            gl.glEnable(GL10.GL_DEPTH_TEST);
        } else {
            gl.glDisable(GL10.GL_DEPTH_TEST);
        }
        gl.glDepthMask(depthWrite);
        // A null blend mode turns blending off rather than leaving the earlier GL blend state in
        // place, so each apply sets all three states.
        if (blendMode != null) {
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(blendMode.source, blendMode.destination);
        } else {
            gl.glDisable(GL10.GL_BLEND);
        }
    }
}
