/*
 * A singleton registry of fonts, made anew by init and returned by getInstance, which gives null
 * before init. Bitmap fonts are keyed by their path field, so adding a font with a path already
 * present replaces the earlier one. Typefaces are keyed by name, and the text-buffer texture is
 * kept alongside them.
 */
package com.racing.moto.racingengine.view.text;

import android.graphics.Typeface;

import com.racing.moto.racingengine.textures.Texture;
import com.racing.moto.racingengine.view.text.fonts.BitmapFont;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The game's fonts: bitmap fonts by their data path, typefaces by name, and the texture that text
 * drawn with a typeface goes into.
 */
public final class FontManager {
    private static FontManager instance;

    private Texture textBuffer;
    private final Map<String, Typeface> typefaces = new HashMap<String, Typeface>();
    private final Map<String, BitmapFont> fonts = new LinkedHashMap<String, BitmapFont>();

    public static void init() {
        instance = new FontManager();
    }

    public static FontManager getInstance() {
        return instance;
    }

    /**
     * Returns this so the setters can be chained.
     */
    public FontManager setTextBuffer(Texture textBuffer) {
        this.textBuffer = textBuffer;
        return this;
    }

    public FontManager addTypeface(String name, Typeface typeface) {
        typefaces.put(name, typeface);
        return this;
    }

    public void addFont(BitmapFont font) {
        fonts.put(font.path, font);
    }

    public BitmapFont getFont(String path) {
        return fonts.get(path);
    }
}
