/*
 * Supplies a new DimensionCache on each get(); create() hands out one shared factory.
 */
package com.tortefen.common;

import dagger.internal.Factory;

public final class DimensionCache_Factory implements Factory<DimensionCache> {
  @Override
  public DimensionCache get() {
    return newInstance();
  }

  public static DimensionCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DimensionCache newInstance() {
    return new DimensionCache();
  }

  private static final class InstanceHolder {
    /**
     * Built once by the JVM when InstanceHolder is first touched through create().
     */
    private static final DimensionCache_Factory INSTANCE = new DimensionCache_Factory();
  }
}
