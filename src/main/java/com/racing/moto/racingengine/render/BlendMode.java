package com.racing.moto.racingengine.render;

import javax.microedition.khronos.opengles.GL10;

/**
 * A blend function: the source and destination factors.
 */
public enum BlendMode {
    /** Colours already multiplied by their alpha, as textures are uploaded. */
    PremultAlpha(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

    final int source;
    final int destination;

    BlendMode(int source, int destination) {
        this.source = source;
        this.destination = destination;
    }
}
