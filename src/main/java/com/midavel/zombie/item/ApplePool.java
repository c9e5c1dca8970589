/*
 * Its a() builds a new AppleItem named item.apple.N, raising AppleItem.count each time.
 */
package com.midavel.zombie.item;

final class ApplePool
  extends com.midavel.ag.utils.h
{
  @Override
  protected final Object a()
  {
    return new AppleItem("item.apple." + AppleItem.count++);
  }
}
