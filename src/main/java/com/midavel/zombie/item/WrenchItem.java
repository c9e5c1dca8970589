/*
 * Pooled wrench item whose body has three polygon fixtures: left, right and base parts. createBody
 * places one body on d + f_2/2 and e + g/2. It adds the three parts in turn with the static
 * fixture definition, so they all share its d, c and b values. obtain initialises only a non-null
 * instance from the pool, and recycle returns the instance when Item.reset runs.
 */
package com.midavel.zombie.item;

import com.midavel.ag.math.g;
import com.midavel.zombie.Assets;
import com.midavel.zombie.GameScene;

public final class WrenchItem
  extends Item
{
  private static com.midavel.ag.physics.box2d.f fixtureDef = new com.midavel.ag.physics.box2d.f();
  static int count;
  
  static
  {
    fixtureDef.d = 0.8F;
    fixtureDef.c = 0.0F;
    fixtureDef.b = 0.9F;
  }
  
  private static final com.midavel.ag.utils.h pool = new WrenchPool();
  
  /**
   * The left part spans x from -1.11 to -0.54 and the right part from 0.51 to 1.08, leaving the
   * middle for the base, which spans -0.51 to 0.48.
   */
  private static final g[] leftVertices = {
    new g(-1.11F, -0.14999999F), new g(-0.93F, -0.32999998F), 
    new g(-0.53999996F, -0.32999998F), new g(-0.53999996F, 0.29999998F), 
    new g(-0.93F, 0.29999998F), new g(-1.11F, 0.12F)};
  private static final g[] rightVertices = {
    new g(0.51F, -0.32999998F), new g(0.9F, -0.32999998F), 
    new g(1.0799999F, -0.14999999F), new g(1.0799999F, 0.12F), 
    new g(0.9F, 0.29999998F), new g(0.51F, 0.29999998F)};
  private static final g[] baseVertices = {
    new g(-0.51F, -0.14999999F), new g(0.48F, -0.14999999F), 
    new g(0.48F, 0.12F), new g(-0.51F, 0.12F)};
  
  public static WrenchItem obtain(GameScene level, float x, float y)
  {
    WrenchItem wrench = (WrenchItem)pool.c();
    if (wrench != null) {
      wrench.init(level, x, y);
    }
    return wrench;
  }
  
  public WrenchItem(String id)
  {
    super(id, Assets.wrench);
  }
  
  @Override
  protected final void recycle()
  {
    pool.a(this);
  }
  
  @Override
  protected final void createBody()
  {
    bodyDef.b_3.a(this.d + this.f_2 * 0.5F, this.e + this.g * 0.5F);
    com.midavel.ag.physics.box2d.Body b = this.body = this.level.world.a(bodyDef);
    com.midavel.ag.physics.box2d.PolygonShape shape = new com.midavel.ag.physics.box2d.PolygonShape();
    shape.a(leftVertices);
    // The definition must point at the current shape before b.a reads it, so each part gets its
    // own outline.
    fixtureDef.a = shape;
    b.a(fixtureDef);
    shape.a();
    shape = new com.midavel.ag.physics.box2d.PolygonShape();
    shape.a(rightVertices);
    fixtureDef.a = shape;
    b.a(fixtureDef);
    shape.a();
    shape = new com.midavel.ag.physics.box2d.PolygonShape();
    shape.a(baseVertices);
    fixtureDef.a = shape;
    b.a(fixtureDef);
    shape.a();
  }
}
