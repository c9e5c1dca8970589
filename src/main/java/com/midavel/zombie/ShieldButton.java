/*
 * Shield button with a cooldown of 25. A press while not cooling down and not blocked restarts the
 * cooldown and calls startFlash on the hero, with no canAttack check.
 */
package com.midavel.zombie;

final class ShieldButton extends TimedButton {
    final ActionBar screen;

    public ShieldButton(ActionBar control, float x, float y) {
        super("icon.shield", Assets.shield_icon, Assets.shield_icon_background, x, y,
                0.17999999f, 0.29999998f, -0.21f, -0.21f, 25);

        this.screen = control;
    }

    @Override
    protected final void onActivate() {
        if ((!super.isCoolingDown()) && (!ActionBar.isBlocked(this.screen))) {
            super.startCooldown();
            this.screen.hero.startFlash();
        }
    }
}
