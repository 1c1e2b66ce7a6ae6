/*
 * Wraps NetworkModule.provideUserProfile as a dagger Factory. It reads UserPreferences from a
 * provider on each get() and never caches the resulting UserStore.State.
 */
package com.tortefen.android.di.component;

import app.user.store.UserPreferences;
import app.user.store.UserStore;

/**
 * Supplies the user state made by NetworkModule.provideUserProfile from UserPreferences.
 */
public final class ImageLoaderFactory implements dagger.internal.Factory<UserStore.State> {
  private final NetworkModule module;

  /**
   * Yields the UserPreferences passed to provideUserProfile, read afresh on every get().
   */
  private final javax.inject.Provider<UserPreferences> context;

  public ImageLoaderFactory(
      NetworkModule module,
      javax.inject.Provider<UserPreferences> context) {
    this.module = module;
    this.context = context;
  }

  /**
   * A null state from the module becomes a NullPointerException through checkNotNullFromProvides.
   */
  @Override
  public UserStore.State get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.provideUserProfile(context.get()));
  }

  public static ImageLoaderFactory create(
      NetworkModule module,
      javax.inject.Provider<UserPreferences> context) {
    return new ImageLoaderFactory(module, context);
  }

  /** Proxies {@link NetworkModule#provideUserProfile(UserPreferences)}. */
  public static UserStore.State proxyProvideUserProfile(NetworkModule instance, UserPreferences context) {
    // Checks the result just as get() does, but takes the preferences directly instead of through
    // a provider.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserProfile(context));
  }
}
