/*
 * Turns each public int field into a SoundPool sample id in init and plays through that shared
 * pool. init must run before any play call, since game and pool are null until then. Only
 * menuMusic loops, and only one looping stream is kept, in musicStream; playing checks
 * game.soundEnabled at the moment of each call.
 */
package com.midavel.zombie;

import android.media.SoundPool;

import com.midavel.ag.k;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The game's sounds on a SoundPool, each field the id of the sound of the same name in
 * assets/sounds; they play only while sound is on.
 */
public final class SoundManager {
	/**
	 * Sample ids from pool.load, set in init; each field's name is also its file name under
	 * sounds/, so renaming a field needs the file renamed too.
	 */
	public static int click, explode, fire, gameWin, heroDie, heroHit, heroSurprised, menuMusic, throwSound,
			zombieDie, zombieGrunt1, zombieGrunt2, zombieGrunt3, zombieHit, zombieJump, zombieLaser, zombieStrike;

	static SoundPool pool;
	private static ZombieGame game;
	private static int musicStream;

	public static void init(ZombieGame game) {
		SoundManager.game = game;
		pool = new SoundPool.Builder().setMaxStreams(8).build();
		// Reset because a repeated init builds a new pool, and a stream id left from the old one
		// would block playMusic.
		musicStream = 0;
		try {
			for (Field field : SoundManager.class.getFields()) {
				// SoundPool takes a file path, so each sound is copied out of the assets first.
				File file = new File(k.e.getCacheDir(), field.getName() + ".ogg");
				try (InputStream in = k.e.b("sounds/" + file.getName()).b()) {
					// REPLACE_EXISTING lets init run again over files already in the cache.
					Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				field.setInt(null, pool.load(file.getPath(), 1));
			}
		} catch (IOException | IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void playSound(int sound) {
		if (game.soundEnabled) {
			pool.play(sound, 1, 1, 1, 0, 1);
		}
	}

	/** Loops the music; a music already playing goes on. */
	public static void playMusic(int music) {
		// The zero check makes a second call a no-op while music plays; SoundPool.play returns 0
		// when it fails, which leaves the next call free to try again.
		if (game.soundEnabled && musicStream == 0) {
			musicStream = pool.play(music, 1, 1, 1, -1, 1);
		}
	}

	public static void stopMusic(int music) {
		// Clearing musicStream lets the next playMusic start a new loop.
		pool.stop(musicStream);
		musicStream = 0;
	}

	public static void play(int sound) {
		// Routes only menuMusic to the looping path; every other id plays once.
		if (sound == menuMusic) {
			playMusic(sound);
		} else {
			playSound(sound);
		}
	}
}
