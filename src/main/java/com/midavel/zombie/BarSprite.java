/*
 * Shows a variable fraction of its region. The constructor stores g() minus e() as fullWidth.
 * setProgress clamps progress to 0..1 and passes e() + fullWidth * progress as the third argument
 * to c. reset passes e() + fullWidth, the same call as a progress of 1.
 */
package com.midavel.zombie;

final class BarSprite extends com.midavel.ag.graphics.g2d.u {

    final LifePowerBar owner;
    final float fullWidth;

    public BarSprite(LifePowerBar owner, com.midavel.ag.graphics.g2d.u region) {
        super(region);
        this.owner = owner;
        this.fullWidth = g() - e();
    }

    /**
     * @param progress range: 0 - 1;
     */
    public final void setProgress(float progress) {
        if (progress < 0)
            progress = 0;
        if (progress > 1)
            progress = 1;

        this.c(e(), f(), e() + (this.fullWidth * progress), h());
    }

    public final void reset() {
        this.c(e(), f(), e() + this.fullWidth, h());
    }

}
