package com.tortefen.android.feature.shoppablelive;

import android.content.Context;

public final class ShoppableViewModelProvider implements c.b.d_2<SharedPrefAdWatchHistoryManager> {
  private final f.a.a<Context> contextProvider;

  public ShoppableViewModelProvider(f.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ShoppableViewModelProvider create(f.a.a<Context> contextProvider) {
    return new ShoppableViewModelProvider(contextProvider);
  }

  public static SharedPrefAdWatchHistoryManager newInstance(Context context) {
    return new SharedPrefAdWatchHistoryManager(context);
  }

  /**
   * Every call builds a new SharedPrefAdWatchHistoryManager from the Context the provider gives at
   * that moment. No instance is kept here.
   */
  @Override
  public SharedPrefAdWatchHistoryManager get() {
    return newInstance(contextProvider.get());
  }
}
