/*
 * Pooled desk item whose single body carries four polygon fixtures, a top and three legs.
 * createBody places the body on d plus half of f_2 and e plus half of g. It then attaches each
 * vertex set in turn with the one static fixture definition, so all four parts get the same d, c
 * and b values. obtain returns null unchanged when the pool gives null and only otherwise calls
 * init, and recycle passes the desk back to its pool.
 */
package com.midavel.zombie.item;

import com.midavel.ag.math.g;
import com.midavel.zombie.Assets;
import com.midavel.zombie.GameScene;

public final class DeskItem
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
  
  private static final com.midavel.ag.utils.h pool = new DeskPool();
  
  private static final g[] topVertices = {
    new g(-0.45F, 0.945F), new g(-1.0799999F, 0.615F), 
    new g(-1.0799999F, 0.375F), new g(-0.69F, 0.13499999F), 
    new g(0.42F, 0.13499999F), new g(0.96F, 0.375F), 
    new g(0.98999995F, 0.615F), new g(0.48F, 0.945F)
  };
  private static final g[] leftLegVertices = {
    new g(-0.96F, 0.255F), new g(-1.1999999F, -0.585F), 
    new g(-0.96F, -0.675F), new g(-0.81F, 0.13499999F)
  };
  private static final g[] centerLegVertices = {
    new g(-0.12F, 0.074999996F), new g(-0.21F, -0.91499996F), 
    new g(0.14999999F, -0.91499996F), new g(0.089999996F, 0.074999996F)
  };
  private static final g[] rightLegVertices = {
    new g(0.75F, 0.195F), new g(0.87F, -0.585F), 
    new g(1.14F, -0.49499997F), new g(0.87F, 0.255F)
  };
  
  public static DeskItem obtain(GameScene level, float x, float y)
  {
    DeskItem desk = (DeskItem)pool.c();
    if (desk != null) {
      desk.init(level, x, y);
    }
    return desk;
  }
  
  public DeskItem(String id)
  {
    super(id, Assets.desk);
  }
  
  @Override
  protected final void recycle()
  {
    pool.a(this);
  }
  
  @Override
  protected final void createBody()
  {
    // Unlike the box and single-polygon items, the position here comes from half of f_2 and g
    // rather than from h_2 and i; for example, d = 1 and f_2 = 2 give x = 2.
    bodyDef.b_3.a(this.d + this.f_2 * 0.5F, this.e + this.g * 0.5F);
    com.midavel.ag.physics.box2d.Body b = this.body = this.level.world.a(bodyDef);
    com.midavel.ag.physics.box2d.PolygonShape shape = new com.midavel.ag.physics.box2d.PolygonShape();
    shape.a(topVertices);
    // Each new shape must be assigned to fixtureDef.a before b.a reads it; otherwise the previous
    // part's shape, on which a() has already been called, would be attached again.
    fixtureDef.a = shape;
    b.a(fixtureDef);
    shape.a();
    shape = new com.midavel.ag.physics.box2d.PolygonShape();
    shape.a(leftLegVertices);
    fixtureDef.a = shape;
    b.a(fixtureDef);
    shape.a();
    shape = new com.midavel.ag.physics.box2d.PolygonShape();
    shape.a(centerLegVertices);
    fixtureDef.a = shape;
    b.a(fixtureDef);
    shape.a();
    shape = new com.midavel.ag.physics.box2d.PolygonShape();
    shape.a(rightLegVertices);
    fixtureDef.a = shape;
    b.a(fixtureDef);
    shape.a();
  }
}
