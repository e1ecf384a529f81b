/*
 * Plays a sound, and stops every sound started through the player.
 */
package com.racing.moto.racingengine.audio;

public interface SoundPlayer {
    void play(Sound sound);

    void stopAll();
}
