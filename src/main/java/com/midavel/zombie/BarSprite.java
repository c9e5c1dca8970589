package com.midavel.zombie;

final class BarSprite extends com.midavel.ag.graphics.g2d.u {

    final LifePowerBar owner;
    final float fullWidth;

    public BarSprite(LifePowerBar owner, com.midavel.ag.graphics.g2d.u t) {
        super(t);
        this.owner = owner;
        // Full region width, kept once so setProgress can shrink from it and reset can restore it.
        this.fullWidth = g() - e();
    }

    /**
     * @param l range: 0 - 1;
     */
    public final void setProgress(float l) {
        if (l < 0)
            l = 0;
        if (l > 1)
            l = 1;

        this.c(e(), f(), e() + (this.fullWidth * l), h());
    }

    public final void reset() {
        this.c(e(), f(), e() + this.fullWidth, h());
    }

}
