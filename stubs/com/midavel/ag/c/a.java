// Engine stand-in (stubs/): a handle on one of the game's asset files.
package com.midavel.ag.c;

import com.midavel.ag.k;

import java.io.IOException;
import java.io.InputStream;

public class a {
	private final String path;

	public a(String path) {
		this.path = path;
	}

	public InputStream b() {
		try {
			return k.e.getAssets().open(path);
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}
}
