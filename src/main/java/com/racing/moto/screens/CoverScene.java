package com.racing.moto.screens;

import com.galnelia.moto.RacingActivity;
import com.racing.moto.core.SoundBank;
import com.racing.moto.racingengine.Globals;
import com.racing.moto.racingengine.input.InputEvent;
import com.racing.moto.racingengine.textures.Texture;
import com.racing.moto.racingengine.view.scenes.Scene;
import com.racing.moto.racingengine.world.sprites.Sprite;

import java.util.Collections;

/**
 * The cover: its background in the world and the play button on the UI layer, with the music.
 * A tap on play clicks and opens the select-moto screen.
 */
public final class CoverScene extends Scene {
    private Sprite background;
    private Sprite play;
    private Texture playUp;
    private Texture playDown;

    @Override
    public void onShow() {
        background = new Sprite(Globals.textures.lookup("SOU/MenuSOU/menus/cover_bg"), 0, 0, 0, 0);
        Globals.world.add(background);
        playUp = Globals.textures.lookup("SOU/MenuSOU/menus/play_a");
        playDown = Globals.textures.lookup("SOU/MenuSOU/menus/play_b");
        play = new Sprite(playUp, 0, 0, playUp.image.getWidth(), playUp.image.getHeight());
        Globals.ui.add(play);
        update();
        RacingActivity.applyState(SoundBank.MUSIC);
    }

    @Override
    public void onHide() {
        Globals.ui.removeAll(Collections.singleton(play));
    }

    /** Lays the cover out on the view: the background fills it, play sits in the middle of its lower part. */
    @Override
    public void update() {
        int width = Globals.renderer.getViewWidth();
        int height = Globals.renderer.getViewHeight();
        background.width = width;
        background.height = height;
        play.x = (width - play.width) / 2;
        play.y = height * 2 / 3f - play.height / 2;
    }

    @Override
    public void onInput(InputEvent event) {
        if (event.type == InputEvent.TOUCH_DOWN && play.contains(event.x, event.y)) {
            play.texture = playDown;
        } else if (event.type == InputEvent.TOUCH_UP && play.texture == playDown) {
            play.texture = playUp;
            if (play.contains(event.x, event.y)) {
                RacingActivity.applyState(SoundBank.CLICK);
                Globals.scenes.switchTo("SelectMoto", true);
            }
        }
    }
}
