package com.galnelia.moto.game.data;

import com.galnelia.moto.GameSettings;
import com.racing.moto.core.GameContext;

/**
 * The player's profile, as GameSettings hands it over; coins changed here are saved at once.
 */
public final class PlayerData {
	private static final PlayerData INSTANCE = new PlayerData();

	private int coins;
	private int carOwn;
	private int crystals;
	private int strength;
	private long strengthSaveTime;

	public static PlayerData getInstance() {
		return INSTANCE;
	}

	public void load(int coins, int carOwn, int crystals, int strength, long strengthSaveTime) {
		this.coins = coins;
		this.carOwn = carOwn;
		this.crystals = crystals;
		this.strength = strength;
		this.strengthSaveTime = strengthSaveTime;
	}

	/**
	 * Brings the stored profile into the game: the sound setting.
	 */
	public void load() {
		GameContext.soundEnabled = GameSettings.isSoundEnabled();
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
		GameSettings.setCoinCount(coins);
	}
}
