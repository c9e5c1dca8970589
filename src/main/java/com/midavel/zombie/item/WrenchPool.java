package com.midavel.zombie.item;

/**
 * Its a() builds a new WrenchItem named item.wrench.N, raising the shared count.
 */
final class WrenchPool
  extends com.midavel.ag.utils.h
{
  @Override
  protected final Object a()
  {
    return new WrenchItem("item.wrench." + WrenchItem.count++);
  }
}
