// Engine stand-in (stubs/): contact listener.
package com.midavel.ag.physics.box2d;

public interface d {
	// Begin contact.
	void a(Contact contact);
}
