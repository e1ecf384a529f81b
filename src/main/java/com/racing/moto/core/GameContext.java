package com.racing.moto.core;

import android.os.Handler;

import com.galnelia.moto.game.data.PlayerData;
import com.racing.moto.racingengine.GameLoop;
import com.racing.moto.ui.TextGroups;

/**
 * The game's state: the player's profile, the sound setting, the session and its texture groups.
 */
public final class GameContext {
    private static final GameContext INSTANCE = new GameContext();

    /** Whether sounds play; the profile's load takes it from the stored settings. */
    public static boolean soundEnabled;
    public static Handler handler;
    private static TextGroups textGroups;
    private static GameLoop session;

    public final PlayerData profile = PlayerData.getInstance();

    public static GameContext getInstance() {
        return INSTANCE;
    }

    public static void setTextGroups(TextGroups groups) {
        textGroups = groups;
    }

    public static void setSession(GameLoop gameSession) {
        session = gameSession;
    }
}
