/*
 * Pooled apple item whose physics body is one seven-point polygon built by BodyFactory. obtain
 * casts the result of the pool's c() and calls init only when that result is not null. The body is
 * created when Item.applyImpulse runs createBody, and recycle passes the instance back to the same
 * pool when Item.reset runs.
 */
package com.midavel.zombie.item;

import com.midavel.ag.math.g;
import com.midavel.zombie.Assets;
import com.midavel.zombie.BodyFactory;
import com.midavel.zombie.GameScene;

public final class AppleItem
  extends Item
{
  /**
   * Static, so every apple shares this definition and the d, c and b values set just below.
   */
  private static com.midavel.ag.physics.box2d.f fixtureDef = new com.midavel.ag.physics.box2d.f();
  static int count;
  
  static
  {
    fixtureDef.d = 0.4F;
    fixtureDef.c = 0.05F;
    fixtureDef.b = 0.8F;
  }
  
  private static final com.midavel.ag.utils.h pool = new ApplePool();
  
  private static final g[] vertices = {
    new g(-0.285F, 0.16499999F), new g(-0.285F, -0.13499999F), 
    new g(-0.13499999F, -0.255F), new g(0.074999996F, -0.255F), 
    new g(0.285F, -0.105F), new g(0.285F, 0.13499999F), 
    new g(-0.044999998F, 0.255F)};
  
  public static AppleItem obtain(GameScene level, float x, float y)
  {
    AppleItem apple = (AppleItem)pool.c();
    if (apple != null) {
      apple.init(level, x, y);
    }
    return apple;
  }
  
  public AppleItem(String id)
  {
    super(id, Assets.apple);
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
