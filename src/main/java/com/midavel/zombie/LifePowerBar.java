/*
 * Draws a life bar in red and a power bar in black, both at x offset lineX, then the life_power
 * frame in white over them at the fixed position (0.24, 11.55). Each a(delta) moves the shown
 * values toward the hero's health and stamina at 120 per unit of delta and crops each bar to value
 * / 100. All three input overrides return false.
 */
package com.midavel.zombie;

import com.midavel.ag.e.a.b_2;
import com.midavel.zombie.enemy.Hero;

final class LifePowerBar extends b_2 {

    private static final float redColor = com.midavel.ag.graphics.b.a(1, 0, 0, 1);
    private static final float blackColor = com.midavel.ag.graphics.b.b();
    private static final float whiteColor = com.midavel.ag.graphics.b.a(1, 1, 1, 1);

    private Hero stats;
    private BarSprite lifeLine;
    private BarSprite powerLine;
    private final float lineX = 2.37f;
    private final float lineY = 1.77f;
    private final float lineYOffset = 0.71999997f;

    /**
     * Both start at 100 to match full bars, and reset restores them.
     */
    private float shownLife = 100;
    private float shownPower = 100;

    public LifePowerBar(Hero hero) {
        super("life.and.power");

        this.stats = hero;

        super.d = 0.24f;
		super.e = 11.55f;

        this.lifeLine = new BarSprite(this, Assets.life_power_line);
        this.powerLine = new BarSprite(this, Assets.life_power_line);

        // Sizes use the same 0.03 scale applied to other assets.
        super.f_2 = Assets.life_power.g * 0.03f;
        super.g = Assets.life_power.h * 0.03f;
    }

    @Override
    protected final void a(com.midavel.ag.graphics.g2d.p r, float p) {
        // Each colour comes from a static field computed once and is set before its own draw.
        r.a(redColor);
        r.a(this.lifeLine,
                super.d + this.lineX,
                super.e + this.lineY,
                this.lifeLine.i() * 0.03f,
                this.lifeLine.j() * 0.03f);

        r.a(blackColor);
        r.a(this.powerLine,
                super.d + this.lineX,
                super.e + this.lineYOffset,
                this.powerLine.i() * 0.03f,
                this.powerLine.j() * 0.03f);

        r.a(whiteColor);
        r.a(Assets.life_power,
                super.d,
                super.e,
                super.f_2,
                super.g);
    }

    @Override
    protected final void a(float delta) {
        super.a(delta);

        float life = this.stats.getHealth();
        float power = this.stats.getStamina();

        // Life only animates downward. A rise makes shownLife drop below life on the first step
        // and then snap to it. Example: shownLife 100, life 75, delta 0.1 gives 88, then 76, then
        // 64, which clamps to 75.
        if (this.shownLife != life) {
            this.shownLife -= delta * 120f;
            if (this.shownLife < life)
                this.shownLife = life;
            // 100 counts as full, and setProgress clamps anything outside 0..1.
            this.lifeLine.setProgress(this.shownLife / 100);
        }

        // Power animates both ways. A step that clamps to power leaves the second test false, so
        // at most one block moves it per call.
        if (this.shownPower > power) {
            this.shownPower -= delta * 120f;
            if (this.shownPower < power)
                this.shownPower = power;
            this.powerLine.setProgress(this.shownPower / 100);
        }

        if (this.shownPower < power) {
            this.shownPower += delta * 120f;
            if (this.shownPower > power)
                this.shownPower = power;
            this.powerLine.setProgress(this.shownPower / 100);
        }
    }

    final void reset() {
        this.lifeLine.reset();
        this.powerLine.reset();
        this.shownLife = 100;
        this.shownPower = 100;
    }

    @Override
    protected final boolean a(float x, float y, int pointer) {
        return false;
    }

    @Override
    protected final boolean c(float x, float y, int pointer) {
        return false;
    }

    @Override
    protected final boolean b(float x, float y, int pointer) {
        return false;
    }

}
