package com.racing.moto.ui;

import com.racing.moto.racingengine.textures.TextureGroup;

/**
 * The texture groups of the fonts and the menu screens.
 */
public final class TextGroups {
    public TextureGroup fontGroup;
    public TextureGroup menuGroup;
    public TextureGroup panelGroup;
    public TextureGroup gameOverGroup;
    public TextureGroup tutorialGroup;
    public TextureGroup selectMotoGroup;
    public TextureGroup rankGroup;
    public TextureGroup storeGroup;
}
