/*
 * Fridge button with a cooldown of 20. A press spawns a Fridge item only if the button is not
 * cooling down, the screen is not blocked and the hero can attack. A refused press leaves the
 * cooldown untouched.
 */
package com.midavel.zombie;

import com.midavel.zombie.item.ItemType;

final class FridgeButton extends TimedButton {
    final ActionBar screen;
    
    public FridgeButton(ActionBar control, float x, float y) {
        super("icon.fridge", Assets.fridge_icon, Assets.fridge_icon_background, x, y, 
                0.089999996f, 0.26999998f, -0.42f, -0.14999999f, 20f);
        this.screen = control;
    }
    
    @Override
    protected final void onActivate() {
        if ((!super.isCoolingDown()) && (!ActionBar.isBlocked(this.screen)) && this.screen.hero.canAttack()) {
            super.startCooldown();
            this.screen.scene.spawnItem(ItemType.Fridge);
        }
    }
}
