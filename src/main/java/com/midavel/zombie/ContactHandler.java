/*
 * Reacts to physics contacts only while the scene is playing, reading the user data of both bodies
 * and dispatching on their types. A laser on either side consumes the contact: it is marked hit,
 * the explosion sound plays, a touched item is marked removed, and no other rule runs. Otherwise
 * the item, zombie and shoe rules are each tried in both orders, so a pair is handled whichever
 * body comes first.
 */
package com.midavel.zombie;

import com.midavel.ag.physics.box2d.Body;
import com.midavel.ag.physics.box2d.Contact;
import com.midavel.zombie.enemy.Hero;
import com.midavel.zombie.enemy.Laser;
import com.midavel.zombie.enemy.Zombie;
import com.midavel.zombie.enemy.ZombieShoe;
import com.midavel.zombie.item.Item;

final class ContactHandler implements com.midavel.ag.physics.box2d.d {
	final GameScene scene;

	ContactHandler(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public final void a(Contact contact) {
		if (scene.state == GameScene.STATE_GAME_PLAYING) {
			Body bodyA = contact.b().b();
			Body bodyB = contact.c().b();

			Object objA = bodyA.h();
			Object objB = bodyB.h();

			if (!handleLaserHit(objA, objB)) {
				if (!handleLaserHit(objB, objA)) {
					handleItemHit(objA, objB);
					handleItemHit(objB, objA);
					handleZombieHit(objA, objB);
					handleZombieHit(objB, objA);
					handleShoeHit(objA, objB);
					handleShoeHit(objB, objA);
				}
			}
		}
	}

	private static void handleItemHit(Object objA, Object objB) {
		// Items are activated by anything except the hero, which they touch because GameScene
		// spawns them at the hero's position.
		if (objA instanceof Item) {
			if (!(objB instanceof Hero)) {
				((Item)objA).activate();
			}
		}
	}

	private static void handleZombieHit(Object objA, Object objB) {
		if (objA instanceof Zombie) {
			if (objB instanceof Item) {
				((Zombie)objA).hit((Item)objB);
			} else if (objB instanceof Hero) {
				((Zombie)objA).startAttack();
			}
		}
	}
	
	private static boolean handleLaserHit(Object a, Object b) {
		if (a instanceof Laser) {
			((Laser)a).markHit();
			SoundManager.play(SoundManager.explode);
			if (b instanceof Item) {
				((Item)b).markRemoved();
			}
			return true;
		}
		return false;
	}


	private void handleShoeHit(Object objA, Object objB) {
		// The visible flag is a once-only guard: the first contact shows the shoe, and only that
		// contact can cost the hero 17.
		if (objA instanceof ZombieShoe && !((ZombieShoe)objA).visible) {
			((ZombieShoe)objA).visible = true;
			if (objB instanceof Hero) {
				// A true result from takeDamage ends the round as a loss.
				if (scene.hero.takeDamage(17.0f)) {
					scene.onLose();
				}
			}
		}
	}
}
