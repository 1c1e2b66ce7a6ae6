/*
 * Supplies LogAnalyticsTracker objects, which need no dependencies. create() returns one shared
 * factory kept in a lazily loaded holder class, yet each get() or newInstance() call still
 * constructs a new tracker.
 */
package com.tortefen.android.tracker.provider;

import dagger.internal.Factory;

public final class SingletonStoreFactory implements Factory<LogAnalyticsTracker> {
  @Override
  public LogAnalyticsTracker get() {
    return newInstance();
  }

  public static SingletonStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogAnalyticsTracker newInstance() {
    return new LogAnalyticsTracker();
  }

  private static final class InstanceHolder {
    private static final SingletonStoreFactory INSTANCE = new SingletonStoreFactory();
  }
}
