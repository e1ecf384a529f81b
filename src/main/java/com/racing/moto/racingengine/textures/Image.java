/*
 * Decodes an asset into an Android bitmap when constructed, and later turns it into premultiplied
 * RGBA bytes for texture upload. Sizes are given both as decoded and rounded up to a power of two,
 * so a caller can allocate a power-of-two texture whose top-left corner the pixels fill.
 */
package com.racing.moto.racingengine.textures;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.racing.moto.racingengine.assets.AssetLoader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * An image asset, decoded; a texture takes it at power-of-two sizes.
 */
public final class Image {
    public final String filename;
    private final Bitmap bitmap;

    public Image(String filename) {
        this.filename = filename;
        // The stream is closed either way, and a read failure becomes an unchecked
        // IllegalStateException that names the file.
        try (InputStream in = AssetLoader.open(filename)) {
            this.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read image " + filename, e);
        }
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public int getPotWidth() {
        return powerOfTwo(bitmap.getWidth());
    }

    public int getPotHeight() {
        return powerOfTwo(bitmap.getHeight());
    }

    /**
     * Doubles from 1 until it reaches size: 100 gives 128, 64 stays 64, and 0 or a negative size
     * gives 1.
     */
    static int powerOfTwo(int size) {
        int pot = 1;
        while (pot < size) {
            pot <<= 1;
        }
        return pot;
    }

    /** The pixels as RGBA bytes multiplied by their alpha, in the top-left corner of a width x height area. */
    ByteBuffer pixels(int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        for (int y = 0; y < h; y++) {
            // Each source row starts at y*width*4, so rows keep the destination stride; bytes past
            // w in a row and rows past h stay zero, which gives transparent padding.
            buffer.position(y * width * 4);
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                int a = c >>> 24;
                // Each channel is scaled by alpha/255: red 200 at alpha 128 gives 200*128/255 =
                // 100.
                buffer.put((byte) (((c >> 16) & 0xff) * a / 255)).put((byte) (((c >> 8) & 0xff) * a / 255))
                        .put((byte) ((c & 0xff) * a / 255)).put((byte) a);
            }
        }
        buffer.position(0);
        return buffer;
    }
}
