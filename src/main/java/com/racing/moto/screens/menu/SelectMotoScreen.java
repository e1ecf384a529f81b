/*
 * On show, it adds a fully transparent background to the world, tweens its alpha toward 1, sizes
 * it to the view and lays out the coin count on the UI layer. A showing flag gates refreshCoins,
 * and because hide and refresh are synchronized, no coin sprites are added after the screen hides.
 */
package com.racing.moto.screens.menu;

import com.racing.moto.racingengine.Globals;
import com.racing.moto.racingengine.view.scenes.Scene;
import com.racing.moto.racingengine.view.text.FontManager;
import com.racing.moto.racingengine.world.sprites.Sprite;
import com.racing.moto.racingengine.world.sprites.SpriteAccessor;
import com.racing.moto.store.coins.CoinBank;

import java.util.ArrayList;
import java.util.List;

/**
 * The select-moto screen: its background, which fades in when the screen opens, and the player's
 * coin count in a number font.
 */
public final class SelectMotoScreen extends Scene {
    private Sprite background;
    private List<Sprite> coins = new ArrayList<Sprite>();
    private boolean showing;

    @Override
    public void onShow() {
        showing = true;
        background = new Sprite(Globals.textures.lookup("SOU/ModelSOU/SelectMoto/xuanche_jianbian"), 0, 0, 0, 0);
        // Starting at zero lets the tween fade the background in.
        background.alpha = 0f;
        Globals.world.add(background);
        Globals.tweens.to(background, SpriteAccessor.ALPHA, 1f, 0.5f);
        update();
        refreshCoins();
    }

    @Override
    public synchronized void onHide() {
        showing = false;
        // The coin sprites leave the UI layer here, while the background stays in the world until
        // the world is cleared.
        Globals.ui.removeAll(coins);
        coins.clear();
    }

    @Override
    public void update() {
        background.width = Globals.renderer.getViewWidth();
        background.height = Globals.renderer.getViewHeight();
    }

    /** Draws the coin count again, while the screen shows. */
    public synchronized void refreshCoins() {
        if (showing) {
            Globals.ui.removeAll(coins);
            // The digits are laid out from 20, 20; the old digits were removed first, so a shorter
            // number leaves none behind.
            coins = FontManager.getInstance().getFont("data/number/shuzi_01")
                    .layout(String.valueOf(CoinBank.getInstance().getCoins()), 20, 20);
            for (Sprite digit : coins) {
                Globals.ui.add(digit);
            }
        }
    }
}
