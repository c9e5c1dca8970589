// Engine stand-in (stubs/): the game's preferences, on Android's SharedPreferences.
package com.midavel.ag;

import android.content.SharedPreferences;

public class u {
	private final SharedPreferences preferences;

	u(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public int b(String key) {
		return preferences.getInt(key, 0);
	}

	public boolean a(String key) {
		return preferences.getBoolean(key, true);
	}

	public void a(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}
}
