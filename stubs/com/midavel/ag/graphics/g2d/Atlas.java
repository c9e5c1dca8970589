// Engine stand-in (stubs/): the game's images, one PNG a region in an assets folder, found by name.
package com.midavel.ag.graphics.g2d;

import android.graphics.BitmapFactory;

import com.midavel.ag.k;

import java.util.HashMap;

public final class Atlas {
	private final String folder;
	private final HashMap<String, u> regions = new HashMap<>();

	public Atlas(String folder) {
		this.folder = folder;
	}

	public u find(String name) {
		u region = regions.get(name);
		if (region == null) {
			region = new u(BitmapFactory.decodeStream(k.e.b(folder + "/" + name + ".png").b()));
			regions.put(name, region);
		}
		return region;
	}
}
