/*
 * Callback chained to the end line's action in EndScene; when a() runs it gives the title label a
 * d.c action built with 2.0.
 */
package com.midavel.zombie;

import com.midavel.zombie.enemy.ZombiePart;

final class EndLineCallback implements com.midavel.ag.e.a.g {
	final ZombiePart label;
	final EndScene outerScene;

	EndLineCallback(EndScene outerScene, ZombiePart label) {
		this.outerScene = outerScene;
		this.label = label;
	}

	@Override
	public final void a() {
		label.a(com.midavel.ag.e.a.a.d.c(2.0f));
	}

}
