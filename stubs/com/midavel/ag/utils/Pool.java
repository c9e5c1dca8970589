// Engine stand-in (stubs/): object pool.
package com.midavel.ag.utils;

import java.util.ArrayList;

public abstract class Pool {
	private final ArrayList<Object> free = new ArrayList<>();

	// Makes a new object when none is free.
	protected abstract Object newObject();

	// A free object, else a new one.
	public Object obtain() {
		return free.isEmpty() ? newObject() : free.remove(free.size() - 1);
	}

	// Keeps the object for a later obtain().
	public void free(Object object) {
		free.add(object);
	}
}
