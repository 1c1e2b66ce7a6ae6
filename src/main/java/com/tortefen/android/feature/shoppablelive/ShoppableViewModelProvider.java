/*
 * A dagger Factory that produces a SharedPrefAdWatchHistoryManager, not a view model, building it
 * from a Context resolved when get is called.
 */
package com.tortefen.android.feature.shoppablelive;

import android.content.Context;

public final class ShoppableViewModelProvider implements dagger.internal.Factory<SharedPrefAdWatchHistoryManager> {
  private final javax.inject.Provider<Context> contextProvider;

  public ShoppableViewModelProvider(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ShoppableViewModelProvider create(javax.inject.Provider<Context> contextProvider) {
    return new ShoppableViewModelProvider(contextProvider);
  }

  public static SharedPrefAdWatchHistoryManager newInstance(Context context) {
    return new SharedPrefAdWatchHistoryManager(context);
  }

  @Override
  public SharedPrefAdWatchHistoryManager get() {
    // A new manager is constructed on every get, so separate calls never return the same object
    // unless the binding is scoped.
    return newInstance(contextProvider.get());
  }
}
