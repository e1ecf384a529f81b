/*
 * Lets the tween registry read and write a sprite's alpha; the type argument is not checked, so
 * every tween type acts on alpha.
 */
package com.racing.moto.racingengine.world.sprites;

import anim.tween.TweenRegistry;

/**
 * What a tween can change on a sprite.
 */
public final class SpriteAccessor implements TweenRegistry.Accessor {
    public static final int ALPHA = 0;

    @Override
    public float get(Object target, int type) {
        return ((Sprite) target).alpha;
    }

    @Override
    public void set(Object target, int type, float value) {
        ((Sprite) target).alpha = value;
    }
}
