package com.racing.moto.racingengine.audio;

/**
 * A sound asset. An overlay sound plays on top of what plays; any other replaces it.
 */
public final class Sound {
    public final String path;
    private final boolean overlay;

    public Sound(String path, boolean overlay) {
        this.path = path;
        this.overlay = overlay;
    }

    public boolean isOverlay() {
        return overlay;
    }
}
