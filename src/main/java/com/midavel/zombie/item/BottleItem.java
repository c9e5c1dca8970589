/*
 * Pooled bottle item whose physics body is one six-point polygon built by BodyFactory at d + h_2
 * and e + i. Its fixture definition is static and shared by every bottle. obtain prepares an
 * instance with init, and recycle returns the instance to the pool that Item.reset triggers.
 */
package com.midavel.zombie.item;

import com.midavel.ag.math.g;
import com.midavel.zombie.Assets;
import com.midavel.zombie.BodyFactory;
import com.midavel.zombie.GameScene;

public final class BottleItem
  extends Item
{
  private static com.midavel.ag.physics.box2d.f fixtureDef = new com.midavel.ag.physics.box2d.f();
  static int count;
  
  static
  {
    fixtureDef.d = 0.3F;
    fixtureDef.c = 0.1F;
    fixtureDef.b = 0.8F;
  }
  
  private static final com.midavel.ag.utils.h pool = new BottlePool();
  
  private static final g[] vertices = {
    new g(-0.105F, 0.45F), new g(-0.195F, 0.24F), 
    new g(-0.195F, -0.42F), new g(0.16499999F, -0.42F), 
    new g(0.16499999F, 0.24F), new g(0.105F, 0.45F)};
  
  /**
   * When the pool's c() yields null, the null is returned unchanged and init is skipped, so
   * callers must check the result.
   */
  public static BottleItem obtain(GameScene level, float x, float y)
  {
    BottleItem bottle = (BottleItem)pool.c();
    if (bottle != null) {
      bottle.init(level, x, y);
    }
    return bottle;
  }
  
  public BottleItem(String id)
  {
    super(id, Assets.bottle);
  }
  
  @Override
  protected final void recycle()
  {
    pool.a(this);
  }
  
  @Override
  protected final void createBody()
  {
    this.body = BodyFactory.createPolygonBody(this.level.world, bodyDef, fixtureDef, this.d + this.h_2, this.e + this.i, vertices);
  }
}
