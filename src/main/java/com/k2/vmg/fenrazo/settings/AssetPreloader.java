package com.k2.vmg.fenrazo.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;

import java.util.HashMap;

import vn.dommedia.gamebaiviet.R;

/**
 * The game sounds: loaded once into a SoundPool from res/raw and played while sound is on. The
 * sound and music switches are kept in the default preferences.
 */
public class AssetPreloader {
	/**
	 * Static, so the switches are shared by every screen. preload overwrites them from the saved
	 * preferences.
	 */
	public static boolean soundEnabled = true;
	public static boolean musicEnabled = true;

	private static SoundPool pool;
	/** raw resource id -> SoundPool id */
	private static final HashMap<Integer, Integer> loaded = new HashMap<Integer, Integer>();

	/** Reads the switches and loads every sound; later calls load nothing new. */
	public static synchronized void preload(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The current value is the default, so a switch that was never saved keeps what the field
		// held, which is true at start.
		soundEnabled = prefs.getBoolean("sound", soundEnabled);
		musicEnabled = prefs.getBoolean("music", musicEnabled);
		int[] sounds = { R.raw.deal_card, R.raw.card_play, R.raw.card_take, R.raw.card_draw,
				R.raw.meld, R.raw.chip, R.raw.win, R.raw.time_warning };
		for (int resId : sounds) {
			preload(context, resId);
		}
	}

	/** Loads one raw sound, if not loaded yet. */
	public static synchronized void preload(Context context, int resId) {
		if (pool == null) {
			// Created on first use. At most 4 sounds play at the same time.
			pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		}
		if (!loaded.containsKey(resId)) {
			// SoundPool loads in the background, so a sound played right after its first load may
			// stay silent.
			loaded.put(resId, pool.load(context.getApplicationContext(), resId, 1));
		}
	}

	public static void savePreferences(Context context) {
		// commit writes synchronously and blocks the calling thread until the values are stored.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("sound", soundEnabled).putBoolean("music", musicEnabled).commit();
	}

	/** Plays a raw sound once plus loop more times; nothing while sound is off. */
	private static void play(Context context, int resId, int loop) {
		// Only soundEnabled silences these effects; musicEnabled is not checked here.
		if (!soundEnabled) {
			return;
		}
		preload(context, resId);
		// loop counts extra repeats: 0 plays once, and 3 plays four times. Both channels play at
		// full volume and normal rate.
		pool.play(loaded.get(resId), 1f, 1f, 1, loop, 1f);
	}

	public static void onCardDealt(Context context) {
		play(context, R.raw.deal_card, 0);
	}

	/** A deal of up to 8 cards, 9 to 10, and more than 10. */
	public static void onDealShort(Context context) {
		// With loop 1, the deal sound plays twice.
		play(context, R.raw.deal_card, 1);
	}

	public static void onDealMedium(Context context) {
		play(context, R.raw.deal_card, 2);
	}

	public static void onDealLong(Context context) {
		// With loop 3, the deal sound plays four times.
		play(context, R.raw.deal_card, 3);
	}

	/** Cards played (or discarded) to the table. */
	public static void playCardSound(Context context) {
		play(context, R.raw.card_play, 0);
	}

	/** Cards taken (eaten) from another player. */
	public static void onCardTaken(Context context) {
		play(context, R.raw.card_take, 0);
	}

	/** A card drawn from the deck. */
	public static void onCardDrawn(Context context) {
		play(context, R.raw.card_draw, 0);
	}

	public static void onMeldsShown(Context context) {
		play(context, R.raw.meld, 0);
	}

	/** Chips move: a bet changed, or money was taken. */
	public static void playChipSound(Context context) {
		play(context, R.raw.chip, 0);
	}

	public static void onWin(Context context) {
		play(context, R.raw.win, 0);
	}

	public static void warnTimeRunningOut(Context context) {
		play(context, R.raw.time_warning, 0);
	}
}
