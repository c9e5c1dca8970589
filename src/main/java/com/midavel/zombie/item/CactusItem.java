/*
 * Pooled cactus item whose physics body is one seven-point polygon built by BodyFactory. Its
 * fixture definition is static, so every cactus shares the d, c and b values. obtain calls init
 * only on a non-null instance from the pool, and recycle returns the instance when Item.reset
 * runs.
 */
package com.midavel.zombie.item;

import com.midavel.ag.math.g;
import com.midavel.zombie.Assets;
import com.midavel.zombie.BodyFactory;
import com.midavel.zombie.GameScene;

public final class CactusItem
  extends Item
{
  private static com.midavel.ag.physics.box2d.f fixtureDef = new com.midavel.ag.physics.box2d.f();
  static int count;
  
  static
  {
    fixtureDef.d = 0.3F;
    fixtureDef.c = 0.0F;
    fixtureDef.b = 0.8F;
  }
  
  private static final com.midavel.ag.utils.h pool = new CactusPool();
  
  private static final g[] vertices = {
    new g(-0.225F, 0.78F), new g(-0.525F, 0.57F), 
    new g(-0.315F, -0.65999997F), new g(0.015F, -0.78F), 
    new g(0.375F, -0.65999997F), new g(0.49499997F, 0.53999996F), 
    new g(0.255F, 0.71999997F) };
  
  public static CactusItem obtain(GameScene level, float x, float y)
  {
    CactusItem cactus = (CactusItem)pool.c();
    if (cactus != null) {
      cactus.init(level, x, y);
    }
    return cactus;
  }
  
  public CactusItem(String id)
  {
    super(id, Assets.cactus);
  }
  
  @Override
  protected final void recycle()
  {
    pool.a(this);
  }
  
  @Override
  protected final void createBody()
  {
    // The body origin adds h_2 and i to d and e, and Item.a later subtracts baseHalfWidth and
    // baseHalfHeight, which were captured from those same fields, when it syncs the sprite.
    this.body = BodyFactory.createPolygonBody(this.level.world, bodyDef, fixtureDef, this.d + this.h_2, this.e + this.i, vertices);
  }
}
