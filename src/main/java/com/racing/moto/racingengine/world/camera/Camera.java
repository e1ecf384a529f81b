package com.racing.moto.racingengine.world.camera;

import com.racing.moto.racingengine.math.Vec3;

import javax.microedition.khronos.opengles.GL10;

/**
 * The world's camera. The 2D world is seen straight on, one unit a pixel of the viewport, y down;
 * the point looked at and the eye are kept as set.
 */
public final class Camera {
    private Vec3 target = new Vec3();
    private Vec3 eye = new Vec3();
    private int width;
    private int height;

    public void lookAt(Vec3 target, Vec3 eye) {
        this.target = target;
        this.eye = eye;
    }

    public void setViewport(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void apply(GL10 gl) {
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(0, width, height, 0, -1, 1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }
}
