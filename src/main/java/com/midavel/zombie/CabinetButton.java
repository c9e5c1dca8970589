/*
 * Cabinet button with a cooldown of 15. A press spawns a Cabinet item through the scene only if
 * the button is not cooling down, the screen is not blocked and the hero can attack. Only then
 * does the cooldown restart.
 */
package com.midavel.zombie;

import com.midavel.zombie.item.ItemType;

final class CabinetButton extends TimedButton {
	
    final ActionBar screen;
    
    public CabinetButton(ActionBar controlScreen, float x, float y) {
        super("icon.cabinet", Assets.cabinet_icon, Assets.cabinet_icon_background, x, y,
                0.17999999f, 0.48f, -0.48f, -0.03f, 15f);
        this.screen = controlScreen;
    }

    @Override
    protected final void onActivate() {
        if ((!super.isCoolingDown()) && (!ActionBar.isBlocked(this.screen)) && this.screen.hero.canAttack()) {
            super.startCooldown();
            this.screen.scene.spawnItem(ItemType.Cabinet);
        }
    }
}
