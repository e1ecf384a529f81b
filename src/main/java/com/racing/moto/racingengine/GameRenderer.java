package com.racing.moto.racingengine;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;

import com.racing.moto.racingengine.input.InputEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renders the game on the view's GL thread and hands the view's touches to the input queue. The
 * first surface initialises the game; a surface created again (the GL context was lost) reloads
 * it. Each frame uploads the textures waiting for GL, ticks the session, then draws.
 */
public abstract class GameRenderer implements GLSurfaceView.Renderer {
    private int viewWidth;
    private int viewHeight;
    private boolean initialised;

    public GameRenderer(final GLSurfaceView view) {
        view.setRenderer(this);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Globals.input.queue(InputEvent.touch(event.getActionMasked(), event.getX(), event.getY()));
                return true;
            }
        });
    }

    public abstract void onInit();

    public abstract void onDraw(GL10 gl);

    public abstract void onReload();

    public abstract void onRelease();

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        if (initialised) {
            onReload();
        } else {
            initialised = true;
            onInit();
        }
    }

    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        viewWidth = width;
        viewHeight = height;
        gl.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(final GL10 gl) {
        Globals.textures.uploadPending(gl);
        Globals.session.tick();
        onDraw(gl);
    }
}
