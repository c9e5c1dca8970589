/*
 * Starts a view intent for a store search URI through k.a, without changing the current scene.
 */
package com.midavel.zombie;

import android.content.Intent;
import android.net.Uri;

/**
 * "More" on the menu: the maker's page in the store.
 */
public final class MoreGames {

	public static void show() {
		com.midavel.ag.k.a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:midavel")));
	}
}
