package com.racing.moto.racingengine.audio;

/**
 * The player of a device without audio: it plays nothing.
 */
public final class SilentSoundPlayer implements SoundPlayer {
    @Override
    public void play(Sound sound) {
    }

    @Override
    public void stopAll() {
    }
}
