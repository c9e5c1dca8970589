/*
 * Pooled extinguisher item whose body has two polygon fixtures, a main outline and a handle, made
 * from one static fixture definition. createBody places the body on d + f_2/2 and e + g/2, the
 * same anchor DeskItem and WrenchItem use. obtain initialises an instance only when the pool
 * returns non-null, and recycle hands the instance back when Item.reset runs.
 */
package com.midavel.zombie.item;

import com.midavel.ag.math.g;
import com.midavel.zombie.Assets;
import com.midavel.zombie.GameScene;

public final class ExtinguisherItem
  extends Item
{
  private static com.midavel.ag.physics.box2d.f fixtureDef = new com.midavel.ag.physics.box2d.f();
  static int count;
  
  static
  {
    fixtureDef.d = 0.5F;
    fixtureDef.c = 0.0F;
    fixtureDef.b = 1.0F;
  }
  
  private static final com.midavel.ag.utils.h pool = new ExtinguisherPool();
  
  private static final g[] bodyVertices = {
    new g(-0.16499999F, 0.51F), new g(-0.16499999F, -0.69F), 
    new g(0.015F, -0.81F), new g(0.255F, -0.81F), 
    new g(0.405F, -0.65999997F), new g(0.375F, 0.51F) };
  private static final g[] handleVertices = {
    new g(-0.49499997F, 0.71999997F), new g(-0.405F, 0.51F), 
    new g(0.405F, 0.57F), new g(0.435F, 0.78F) };
  
  public static ExtinguisherItem obtain(GameScene level, float x, float y)
  {
    ExtinguisherItem extinguisher = (ExtinguisherItem)pool.c();
    if (extinguisher != null) {
      extinguisher.init(level, x, y);
    }
    return extinguisher;
  }
  
  public ExtinguisherItem(String id)
  {
    super(id, Assets.extinguisher);
  }
  
  @Override
  protected final void recycle()
  {
    pool.a(this);
  }
  
  @Override
  protected final void createBody()
  {
    // With d = 1, f_2 = 2, e = 0 and g = 4, the body is placed at (2, 2).
    bodyDef.b_3.a(this.d + this.f_2 * 0.5F, this.e + this.g * 0.5F);
    com.midavel.ag.physics.box2d.Body b = this.body = this.level.world.a(bodyDef);
    com.midavel.ag.physics.box2d.PolygonShape shape = new com.midavel.ag.physics.box2d.PolygonShape();
    shape.a(bodyVertices);
    fixtureDef.a = shape;
    b.a(fixtureDef);
    // This runs only after the fixture has been added from the shape, and the handle then gets a
    // fresh PolygonShape instead of reusing this one.
    shape.a();
    shape = new com.midavel.ag.physics.box2d.PolygonShape();
    shape.a(handleVertices);
    fixtureDef.a = shape;
    b.a(fixtureDef);
    shape.a();
  }
}
