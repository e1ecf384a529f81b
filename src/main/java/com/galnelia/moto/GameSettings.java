/*
 * Keeps the player's progress and options in static fields, backed by the SharedPreferences file
 * named config in private mode. init must run first: it stores the context that every save helper
 * uses, reads each key with its default, and passes coins, owned cars, crystals, strength and its
 * save time to PlayerData. After that, each setter updates its field and writes its key or keys at
 * once. The getters return the cached fields without rereading the file.
 */
package com.galnelia.moto;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnelia.moto.game.data.PlayerData;

public final class GameSettings {
	private static int coinCount;
	private static int carOwn;
	private static int crystalCount;
	private static int strengthCount;// 游戏体力
	/**
	 * init reads -1 when this key was never saved; the value is stored as the caller gives it,
	 * without checks.
	 */
	private static long strengthSaveTime;// 体力存储时间点
	private static int bestScore;
	private static boolean soundEnabled;
	private static int selectedMoto; // selected moto index
	private static boolean noviceTutorial; // if the novice tutorial is done

	public static int getBestScore() {
		return bestScore;
	}

	public static void setCarOwn(int carOwn) {
		GameSettings.carOwn = carOwn;
		GameSettings.saveInt("config", "car_own", carOwn);
	}

	/**
	 * Writes the count and the time as two separate commits, one per key.
	 */
	public static void setStrength(int strength, long strengthSaveTime) {
		GameSettings.strengthCount = strength;
		GameSettings.strengthSaveTime = strengthSaveTime;
		GameSettings.saveInt("config", "strength_count", strength);
		GameSettings.saveLong("config", "strength_save_time", strengthSaveTime);
	}
	private static boolean rateIt;
	private static long lastRateWindowTime;// last rate window time point

	private static Context appContext;

	/**
	 * Must be called before any setter, since every save helper opens the preferences through
	 * appContext.
	 */
	public static void init(Context context) {
		GameSettings.appContext = context;
		SharedPreferences pref = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		GameSettings.soundEnabled = pref.getBoolean("sound_enabled", true);
		GameSettings.noviceTutorial = pref.getBoolean("novice_tutorial", false);
		// Defaults apply only when a key is missing, so a first launch starts with 1000 coins,
		// car_own 1, 5 crystals, strength 20 and a best score of 20000.
		GameSettings.coinCount = pref.getInt("coin_count", 1000);
		GameSettings.carOwn = pref.getInt("car_own", 1);
		GameSettings.crystalCount = pref.getInt("crystal_count", 5);
		GameSettings.strengthCount = pref.getInt("strength_count", 20);
		GameSettings.strengthSaveTime = pref.getLong("strength_save_time", -1L);
		GameSettings.bestScore = pref.getInt("best_score", 20000);
		GameSettings.selectedMoto = pref.getInt("selected_moto", 0);
		GameSettings.rateIt = pref.getBoolean("rate_it", false);
		GameSettings.lastRateWindowTime = pref.getLong("last_rate_window_time", 0L);
		// PlayerData receives these values only here; none of the setters pass later changes on to
		// it.
		PlayerData.getInstance().load(GameSettings.coinCount, GameSettings.carOwn, GameSettings.crystalCount, GameSettings.strengthCount,
				GameSettings.strengthSaveTime);
	}

	/**
	 * commit writes to storage on the calling thread before it returns.
	 */
	private static void saveInt(String fileName, String key, int val) {
		SharedPreferences.Editor editor = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
		editor.putInt(key, val);
		editor.commit();
	}

	private static void saveLong(String fileName, String key, long val) {
		SharedPreferences.Editor editor = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
		editor.putLong(key, val);
		editor.commit();
	}

	private static void saveBoolean(String fileName, String key, boolean val) {
		SharedPreferences.Editor editor = appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, val);
		editor.commit();
	}

	public static void setSoundEnabled(boolean val) {
		GameSettings.soundEnabled = val;
		GameSettings.saveBoolean("config", "sound_enabled", val);
	}

	public static int getSelectedMoto() {
		return GameSettings.selectedMoto;
	}

	public static void setCoinCount(int count) {
		GameSettings.coinCount = count;
		GameSettings.saveInt("config", "coin_count", count);
	}

	public static void setCrystalCount(int count) {
		GameSettings.crystalCount = count;
		GameSettings.saveInt("config", "crystal_count", count);
	}

	public static boolean isSoundEnabled() {
		return GameSettings.soundEnabled;
	}

	public static void setBestScore(int score) {
		GameSettings.bestScore = score;
		GameSettings.saveInt("config", "best_score", score);
	}

	public static boolean isNoviceTutorial() {
		return GameSettings.noviceTutorial;
	}

	public static void setSelectedMoto(int index) {
		GameSettings.selectedMoto = index;
		GameSettings.saveInt("config", "selected_moto", index);
	}

	/**
	 * Times are whole seconds since the epoch, and 172800 s is 48 hours. With the default last
	 * time of 0, the window shows at once unless rated. After updateRateWindowTime at t = 1000, it
	 * shows again from 173001 on.
	 */
	public static boolean shouldShowRateWindow() {
		long nowTime = System.currentTimeMillis() / 1000L;
		return !GameSettings.rateIt && nowTime - GameSettings.lastRateWindowTime > 172800L;
	}

	public static void updateRateWindowTime() {
		GameSettings.lastRateWindowTime = System.currentTimeMillis() / 1000L;
		GameSettings.saveLong("config", "last_rate_window_time", GameSettings.lastRateWindowTime);
	}

	/**
	 * No method here clears rate_it, so once it is set, shouldShowRateWindow returns false for
	 * good.
	 */
	public static void markRated() {
		GameSettings.rateIt = true;
		GameSettings.saveBoolean("config", "rate_it", true);
	}
	public static void markNoviceTutorialDone() {
		GameSettings.noviceTutorial = true;
		GameSettings.saveBoolean("config", "novice_tutorial", true);
	}
}
