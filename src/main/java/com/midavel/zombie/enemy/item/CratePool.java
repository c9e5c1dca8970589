/*
 * Reads and bumps CrateItem.count, so every crate made here gets a distinct id.
 */
package com.midavel.zombie.enemy.item;

/**
 * Builds new crates with sequential ids: item.crate.0, item.crate.1, and so on.
 */
final class CratePool
  extends com.midavel.ag.utils.h
{
  @Override
  protected final Object a()
  {
    return new CrateItem("item.crate." + CrateItem.count++);
  }
}
