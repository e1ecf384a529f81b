/*
 * Pairs an asset's name with its full contents. getText decodes them as UTF-8 and builds a new
 * String on every call.
 */
package com.racing.moto.racingengine.assets;

import java.nio.charset.StandardCharsets;

/**
 * The bytes of one asset.
 */
public final class AssetData {
    public final String name;
    public final byte[] bytes;

    public AssetData(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }

    public String getText() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
