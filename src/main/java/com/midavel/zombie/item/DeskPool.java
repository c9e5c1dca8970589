package com.midavel.zombie.item;

/**
 * Its a() builds a new DeskItem named item.desk.N, raising the shared count.
 */
final class DeskPool
  extends com.midavel.ag.utils.h
{
  @Override
  protected final Object a()
  {
    return new DeskItem("item.desk." + DeskItem.count++);
  }
}
