/*
 * An immutable point of three floats; the no-argument constructor gives the origin (0, 0, 0).
 */
package com.racing.moto.racingengine.math;

public final class Vec3 {
    public final float x;
    public final float y;
    public final float z;

    public Vec3() {
        this(0f, 0f, 0f);
    }

    public Vec3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
