/*
 * Pooled basketball item whose physics body is a single circle. obtain calls init only when the
 * pool's c() gives a non-null instance, and recycle hands the instance back. createBody places the
 * body at d + h_2 and e + i on the static bodyDef and attaches the circle through the shared
 * fixture definition.
 */
package com.midavel.zombie.item;

import com.midavel.ag.physics.box2d.CircleShape;
import com.midavel.zombie.Assets;
import com.midavel.zombie.GameScene;

public final class BasketballItem
  extends Item
{
  private static com.midavel.ag.physics.box2d.f fixtureDef = new com.midavel.ag.physics.box2d.f();
  static int count;
  
  static
  {
    fixtureDef.d = 0.3F;
    fixtureDef.c = 0.4F;
  }
  
  private static final com.midavel.ag.utils.h pool = new BasketballPool();
  
  public static BasketballItem obtain(GameScene level, float x, float y)
  {
    BasketballItem basketball = (BasketballItem)pool.c();
    if (basketball != null) {
      basketball.init(level, x, y);
    }
    return basketball;
  }
  
  BasketballItem(String id)
  {
    super(id, Assets.basketball);
  }
  
  @Override
  protected final void recycle()
  {
    pool.a(this);
  }
  
  @Override
  protected final void createBody()
  {
    float x = this.d + this.h_2;
    float y = this.e + this.i;
    // With f_2 = 1.0 this gives 1.0 × 0.5 × 0.95 = 0.475.
    float radius = this.f_2 * 0.5F * 0.95F;
    bodyDef.b_3.a(x, y);
    this.body = this.level.world.a(bodyDef);
    CircleShape shape = new CircleShape();
    shape.a(radius);
    // This must be set before body.a reads the definition, or the fixture would be built from
    // whatever shape was there before.
    fixtureDef.a = shape;
    this.body.a(fixtureDef);
    shape.a();
  }
}
