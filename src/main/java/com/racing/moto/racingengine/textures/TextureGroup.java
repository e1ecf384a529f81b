package com.racing.moto.racingengine.textures;

import java.util.ArrayList;
import java.util.List;

/**
 * The textures of one screen or model set, made from the asset paths it is registered under.
 */
public final class TextureGroup {
    public final String name;
    String[] paths = new String[0];
    final List<Texture> textures = new ArrayList<Texture>();

    public TextureGroup(String name) {
        this.name = name;
    }

    public void load() {
        TextureManager manager = TextureManager.getInstance();
        for (String path : paths) {
            Image image = new Image(path);
            Texture texture = new Texture(path.substring(0, path.lastIndexOf('.')), image,
                    image.getPotWidth(), image.getPotHeight());
            manager.addImage(image);
            manager.addTexture(texture);
            textures.add(texture);
            texture.upload();
        }
    }
}
