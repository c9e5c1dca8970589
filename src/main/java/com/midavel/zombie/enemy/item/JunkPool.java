/*
 * Reads and bumps JunkItem.count, so every junk made here gets a distinct id.
 */
package com.midavel.zombie.enemy.item;

/**
 * Builds new junks with sequential ids: item.junk.0, item.junk.1, and so on.
 */
final class JunkPool
  extends com.midavel.ag.utils.h
{
  @Override
  protected final Object a()
  {
    return new JunkItem("item.junk." + JunkItem.count++);
  }
}
