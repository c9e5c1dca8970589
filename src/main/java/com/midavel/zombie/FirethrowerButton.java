package com.midavel.zombie;

final class FirethrowerButton extends TimedButton {
    final ActionBar screen;

    public FirethrowerButton(ActionBar control, float x, float y) {
        super("icon.firethrower", Assets.firethrower_icon, Assets.firethrower_icon_background, x, y,
                0.03f, 0.32999998f, -0.14999999f, 0.03f, 30);

        this.screen = control;
    }

    @Override
    protected final void onActivate() {
        // Unlike the item buttons, there is no canAttack check; it drops the held item and fires.
        if ((!super.isCoolingDown()) && (!ActionBar.isBlocked(this.screen))) {
            super.startCooldown();
            this.screen.scene.useFirethrower();
        }
    }
}
