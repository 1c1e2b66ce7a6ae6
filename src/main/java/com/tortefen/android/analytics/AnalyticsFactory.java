/*
 * Implements Dagger's Factory for ActiveTimeAccumulator: get() and newInstance() build a new
 * accumulator on every call, while create() always returns one shared factory.
 */
package com.tortefen.android.analytics;

import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory<ActiveTimeAccumulator> {
  @Override
  public ActiveTimeAccumulator get() {
    return newInstance();
  }

  public static AnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveTimeAccumulator newInstance() {
    return new ActiveTimeAccumulator();
  }

  /**
   * The holder is initialised the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AnalyticsFactory INSTANCE = new AnalyticsFactory();
  }
}
