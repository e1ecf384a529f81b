package com.racing.moto.core;

import com.racing.moto.racingengine.audio.Sound;

/**
 * The game's sounds: the menu music, and the click of a button on top of it.
 */
public final class SoundBank {
    public static final Sound MUSIC = new Sound("sounds/music.wav", false);
    public static final Sound CLICK = new Sound("sounds/click.wav", true);

    public static final Sound[] sounds = {MUSIC, CLICK};
}
