// Engine stand-in (stubs/): contact between two fixtures.
package com.midavel.ag.physics.box2d;

public class Contact {
	private final org.jbox2d.dynamics.contacts.Contact contact;

	Contact(org.jbox2d.dynamics.contacts.Contact contact) {
		this.contact = contact;
	}

	public Fixture b() {
		return (Fixture) contact.getFixtureA().getUserData();
	}

	public Fixture c() {
		return (Fixture) contact.getFixtureB().getUserData();
	}
}
