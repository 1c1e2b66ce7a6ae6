package com.tortefen.android.di.component;

import app.user.store.UserPreferences;
import shared.core.user.profile.UserProfile;

/**
 * Supplies the UserProfile made by NetworkModule.provideUserProfile from UserPreferences.
 */
public final class ImageLoaderFactory implements c.b.d_2<UserProfile> {
  private final NetworkModule module;

  private final f.a.a<UserPreferences> context;

  public ImageLoaderFactory(
      NetworkModule module,
      f.a.a<UserPreferences> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public UserProfile get() {
    // Every get() reads the provider again and calls provideUserProfile again, and no result is
    // kept.
    return c.b.h_2.f(
        module.provideUserProfile(context.get()));
  }

  public static ImageLoaderFactory create(
      NetworkModule module,
      f.a.a<UserPreferences> context) {
    return new ImageLoaderFactory(module, context);
  }

  /** Proxies {@link NetworkModule#provideUserProfile(UserPreferences)}. */
  public static UserProfile proxyProvideUserProfile(NetworkModule instance, UserPreferences context) {
    return c.b.h_2.f(instance.provideUserProfile(context));
  }
}
