package com.midavel.zombie.item;

/**
 * Its a() builds a new BasketballItem named item.basketball.N, raising the shared count.
 */
final class BasketballPool
  extends com.midavel.ag.utils.h
{
  @Override
  protected final Object a()
  {
    return new BasketballItem("item.basketball." + BasketballItem.count++);
  }
}
