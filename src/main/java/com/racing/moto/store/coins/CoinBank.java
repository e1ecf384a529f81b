/*
 * A lazily created singleton that reads and writes coins through PlayerData; release drops the
 * instance, so the next getInstance makes a new one.
 */
package com.racing.moto.store.coins;

import com.galnelia.moto.game.data.PlayerData;

/**
 * The player's coins, kept in PlayerData.
 */
public final class CoinBank {
    private static CoinBank instance;

    public static CoinBank getInstance() {
        if (instance == null) {
            instance = new CoinBank();
        }
        return instance;
    }

    public static void release() {
        instance = null;
    }

    public int getCoins() {
        return PlayerData.getInstance().getCoins();
    }

    public void addCoins(int coins) {
        // Reads the total and then writes it back, so a negative amount lowers it.
        PlayerData.getInstance().setCoins(getCoins() + coins);
    }
}
