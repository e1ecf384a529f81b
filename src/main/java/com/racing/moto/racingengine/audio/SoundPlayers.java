/*
 * create loads each Sound's asset file into a SoundPool of at most four streams and keeps the
 * sample id for each Sound. play starts a stream from that id and records it, and stopAll stops
 * every recorded stream.
 */
package com.racing.moto.racingengine.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays the game's sounds on the platform's SoundPool, loaded from the assets.
 */
public final class SoundPlayers implements SoundPlayer {
    private final SoundPool pool = new SoundPool.Builder().setMaxStreams(4).build();
    private final Map<Sound, Integer> soundIds = new HashMap<Sound, Integer>();
    private final List<Integer> streams = new ArrayList<Integer>();
    /** The sounds playing now, in the order they started. */
    final List<Sound> playing = new ArrayList<Sound>();

    public static SoundPlayer create(Context context, Sound[] sounds) {
        SoundPlayers player = new SoundPlayers();
        for (Sound sound : sounds) {
            // A file that cannot be opened stops create with an unchecked exception naming the
            // path.
            try (AssetFileDescriptor file = context.getAssets().openFd(sound.path)) {
                player.soundIds.put(sound, player.pool.load(file, 1));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read sound " + sound.path, e);
            }
        }
        return player;
    }

    @Override
    public synchronized void play(Sound sound) {
        // Full volume on both channels, priority 1, no loop, normal rate. A Sound not given to
        // create has no id here, and unboxing that null throws.
        streams.add(pool.play(soundIds.get(sound), 1f, 1f, 1, 0, 1f));
        playing.add(sound);
    }

    @Override
    public synchronized void stopAll() {
        // Streams pile up from each play until this runs.
        for (int stream : streams) {
            pool.stop(stream);
        }
        // Both lists are cleared together, which keeps streams and playing in step.
        streams.clear();
        playing.clear();
    }
}
