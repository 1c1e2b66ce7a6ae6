/*
 * Dagger factory that builds a ScreenHeightProvider from the TorteFenApp supplied by its provider.
 */
package com.tortefen.android.shared.utils;

import com.tortefen.android.app.TorteFenApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppScopedUtilsFactory implements Factory<ScreenHeightProvider> {
  private final Provider<TorteFenApp> appProvider;

  public AppScopedUtilsFactory(Provider<TorteFenApp> appProvider) {
    this.appProvider = appProvider;
  }

  /**
   * Resolves the app and constructs a new ScreenHeightProvider on every call; this factory does no
   * caching.
   */
  @Override
  public ScreenHeightProvider get() {
    return newInstance(appProvider.get());
  }

  public static AppScopedUtilsFactory create(Provider<TorteFenApp> appProvider) {
    return new AppScopedUtilsFactory(appProvider);
  }

  public static ScreenHeightProvider newInstance(TorteFenApp app) {
    return new ScreenHeightProvider(app);
  }
}
