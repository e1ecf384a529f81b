package com.racing.moto.racingengine.textures;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * Every texture, keyed by its full name (the asset path without extension), since the same file
 * name stands in several folders. A bare name is looked up in the groups in the order they were
 * registered.
 */
public final class TextureManager {
    private static TextureManager instance;

    private final Map<String, Texture> textures = new LinkedHashMap<String, Texture>();
    private final Map<String, Image> images = new LinkedHashMap<String, Image>();
    private final List<TextureGroup> groups = new ArrayList<TextureGroup>();
    private final Set<Texture> pending = new LinkedHashSet<Texture>();

    public static void init() {
        instance = new TextureManager();
    }

    public static TextureManager getInstance() {
        return instance;
    }

    public void registerGroup(String[] paths, TextureGroup group) {
        group.paths = paths;
        groups.add(group);
    }

    public void addImage(Image image) {
        images.put(image.filename, image);
    }

    public void addTexture(Texture texture) {
        textures.put(texture.name, texture);
    }

    public Texture lookup(String name) {
        Texture texture = textures.get(name);
        for (int i = 0; texture == null && i < groups.size(); i++) {
            for (Texture candidate : groups.get(i).textures) {
                if (candidate.name.endsWith("/" + name)) {
                    return candidate;
                }
            }
        }
        return texture;
    }

    public Texture getTexture(String name) {
        return lookup(name);
    }

    synchronized void queueUpload(Texture texture) {
        pending.add(texture);
    }

    /** Uploads the textures waiting for GL; runs on the GL thread. */
    public void uploadPending(GL10 gl) {
        List<Texture> waiting;
        synchronized (this) {
            waiting = new ArrayList<Texture>(pending);
            pending.clear();
        }
        for (Texture texture : waiting) {
            texture.load(gl);
        }
    }

    /** After the GL context was lost: every texture goes to GL again. */
    public synchronized void reloadAll() {
        pending.addAll(textures.values());
    }
}
