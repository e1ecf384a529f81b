/*
 * An instance holds the platform AssetManager. The static open and load reach it only through
 * Globals.assets, so setAssets must have been called on that instance first.
 */
package com.racing.moto.racingengine.assets;

import android.content.res.AssetManager;

import com.racing.moto.racingengine.Globals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the game's assets, through the loader in Globals.assets.
 */
public final class AssetLoader {
    private AssetManager assets;

    public void setAssets(AssetManager assets) {
        this.assets = assets;
    }

    public AssetManager getAssets() {
        return assets;
    }

    public static InputStream open(String name) throws IOException {
        return Globals.assets.getAssets().open(name);
    }

    public static AssetData load(String name) {
        // try-with-resources closes the stream whether reading succeeds or fails.
        try (InputStream in = open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1, so the whole asset ends up in
            // memory. An empty asset gives an empty array.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new AssetData(name, out.toByteArray());
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception that carries the name.
            throw new IllegalStateException("cannot read asset " + name, e);
        }
    }
}
