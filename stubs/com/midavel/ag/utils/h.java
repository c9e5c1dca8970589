// Engine stand-in (stubs/): object pool with short names, a Pool.
package com.midavel.ag.utils;

public abstract class h extends Pool {
	// Makes a new object when none is free.
	protected abstract Object a();

	@Override
	protected final Object newObject() {
		return a();
	}

	// Obtain: a free object, else a new one.
	public Object c() {
		return obtain();
	}

	// Free: keeps the object for a later c().
	public void a(Object object) {
		free(object);
	}
}
