/*
 * Base for cooldown buttons. a(float) subtracts delta from cooldownLeft, and the draw stacks
 * bg_item, the icon background once the cooldown is over, the icon, and a dim overlay whose height
 * shrinks with the remaining time. A press inside the bounds calls onActivate. Subclasses check
 * isCoolingDown and call startCooldown themselves.
 */
package com.midavel.zombie;

import com.midavel.ag.e.a.b_2;

abstract class TimedButton extends b_2 {

    private static final float whiteColor = com.midavel.ag.graphics.b.a(1, 1, 1, 1);
    private static final float dimColor = com.midavel.ag.graphics.b.a(0.2f, 0.2f, 0.2f, 0.8f);
    
    private final com.midavel.ag.graphics.g2d.u icon, iconBackground;
    private final float iconOffsetX, iconOffsetY;
    private final float bgOffsetX, bgOffsetY;
    private final float iconWidth, iconHeight;
    private final float bgWidth, bgHeight;
    private final float cooldownTime;
    private final float cooldownScale;
    private float cooldownLeft;
    /**
     * Becomes true in the first a(float) call after cooldownLeft reaches 0 or below, so the icon
     * background appears one call after the overlay vanishes.
     */
    private boolean finished = false;

    public TimedButton(String name, com.midavel.ag.graphics.g2d.u icon,
            com.midavel.ag.graphics.g2d.u iconBackground,
            float x, float y,
            float iconOffsetX, float iconOffsetY,
            float bgOffsetX, float bgOffsetY,
            float cooldownTime) {
        super(name);

        this.icon = icon;
        this.iconBackground = iconBackground;
        
        this.d = x;
        this.e = y;
        this.iconOffsetX = iconOffsetX;
        this.iconOffsetY = iconOffsetY;
        this.bgOffsetX = bgOffsetX;
        this.bgOffsetY = bgOffsetY;
        
        super.f_2 = Assets.bg_item.g * 0.03f;
        super.g = Assets.bg_item.h * 0.03f;
        this.iconWidth = icon.i() * 0.03f;
        this.iconHeight = icon.j() * 0.03f;
        this.bgWidth = iconBackground.i() * 0.03f;
        this.bgHeight = iconBackground.j() * 0.03f;
        this.cooldownTime = cooldownTime;

        // A cooldownTime of 0 would make this infinite.
        this.cooldownScale = 1 / this.cooldownTime;
        // Each button begins in cooldown.
        this.startCooldown();
    }
    
    public final void startCooldown() {
        this.finished = false;
        // A running cooldown is not extended, but finished is cleared anyway.
        if (this.cooldownLeft <= 0)
            this.cooldownLeft = this.cooldownTime;
    }
    
    public final boolean isCoolingDown() {
        return this.cooldownLeft > 0;
    }

    @Override
    protected final void a(float delta) {
        super.a(delta);

        if (this.cooldownLeft > 0)
            this.cooldownLeft -= delta;
        else this.finished = true;
    }

    @Override
    protected final void a(com.midavel.ag.graphics.g2d.p b, float parentAlpha) {
        b.a(Assets.bg_item, this.d, this.e, super.f_2, super.g);
        if (this.finished)
            b.a(this.iconBackground, this.d + this.bgOffsetX, this.e + this.bgOffsetY,
                    this.bgWidth, this.bgHeight);
        b.a(this.icon, this.d + this.iconOffsetX, this.e + this.iconOffsetY,
                this.iconWidth, this.iconHeight);
        
        if (this.cooldownLeft > 0) {
            // Example: cooldownTime 20 gives a scale of 0.05, so 10 left draws a 1.74 * 10 * 0.05
            // = 0.87 overlay, half of its full 1.74.
            float height = 1.74f * this.cooldownLeft * this.cooldownScale;
        	b.a(dimColor);
            b.a(Assets.white_rect, 0.089999996f + this.d, 0.29999998f + this.e, 1.9799999f, height);
            b.a(whiteColor);
        }
    }
    
    public final void resetCooldown() {
    	this.finished = false;
    	// Unlike startCooldown, this restarts the full time even mid-cooldown.
    	this.cooldownLeft = this.cooldownTime;
    }

    @Override
    protected final boolean a(float x, float y, int p) {
        // The point is compared against 0..f_2 and 0..g without subtracting d and e, and the edges
        // do not count.
        if ((x > 0 && x < super.f_2)
                && (y > 0 && y < super.g)) {
            this.onActivate();
            return true;
        } else return false;
    }

    @Override
    protected final boolean c(float x, float y, int p) {
        return false;
    }

    @Override
    protected final boolean b(float x, float y, int p) {
        return false;
    }

    protected abstract void onActivate();
}
