package com.racing.moto.racingengine.view.text.fonts;

import com.racing.moto.racingengine.assets.AssetData;
import com.racing.moto.racingengine.textures.Texture;
import com.racing.moto.racingengine.world.sprites.Sprite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A font whose glyphs are regions of one texture. Each glyph is x, y, width, height, x offset,
 * y offset and advance, in the texture's pixels.
 */
public final class BitmapFont {
    public String path;
    public Texture texture;
    private final Map<Character, int[]> glyphs = new HashMap<Character, int[]>();

    /** A font described by its data file. */
    public BitmapFont(FontMode mode, AssetData data) {
        for (String line : data.getText().split("\n")) {
            if (line.startsWith("char ")) {
                Map<String, Integer> values = new HashMap<String, Integer>();
                for (String pair : line.trim().split("\\s+")) {
                    String[] keyValue = pair.split("=");
                    if (keyValue.length == 2) {
                        values.put(keyValue[0], Integer.valueOf(keyValue[1]));
                    }
                }
                glyphs.put((char) values.get("id").intValue(), new int[] {values.get("x"), values.get("y"),
                        values.get("width"), values.get("height"), values.get("xoffset"), values.get("yoffset"),
                        values.get("xadvance")});
            }
        }
    }

    /**
     * A font of equal glyphs in one row of the texture: chars in their order, columns glyphs
     * across, each advancing its width plus spacing (negative to draw them closer).
     */
    public BitmapFont(Texture texture, String chars, int columns, int spacing) {
        this.texture = texture;
        int width = texture.image.getWidth() / columns;
        int height = texture.image.getHeight();
        for (int i = 0; i < chars.length(); i++) {
            glyphs.put(chars.charAt(i), new int[] {i * width, 0, width, height, 0, 0, width + spacing});
        }
    }

    /** The sprites that draw text with its top-left corner at x, y; characters without a glyph are skipped. */
    public List<Sprite> layout(String text, float x, float y) {
        List<Sprite> sprites = new ArrayList<Sprite>();
        for (int i = 0; i < text.length(); i++) {
            int[] g = glyphs.get(text.charAt(i));
            if (g != null) {
                Sprite sprite = new Sprite(texture, x + g[4], y + g[5], g[2], g[3]);
                sprite.setRegion(g[0], g[1], g[2], g[3]);
                sprites.add(sprite);
                x += g[6];
            }
        }
        return sprites;
    }
}
