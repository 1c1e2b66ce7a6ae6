/*
 * Dagger factory for ReviewPrompter. It holds providers for the app, the AppPreferences store and
 * an EventTracker, and each get() resolves all three and passes them to the ReviewPrompter
 * constructor in that order.
 */
package com.tortefen.android.shared.utils;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;

import app.event.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeUtilsFactory implements Factory<ReviewPrompter> {
  private final Provider<TorteFenApp> appProvider;

  private final Provider<AppPreferences> localStorageProvider;

  /**
   * Despite its name it supplies the EventTracker, which becomes the third constructor argument.
   */
  private final Provider<EventTracker> requestProvider;

  public CompositeUtilsFactory(Provider<TorteFenApp> appProvider,
      Provider<AppPreferences> localStorageProvider, Provider<EventTracker> requestProvider) {
    this.appProvider = appProvider;
    this.localStorageProvider = localStorageProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public ReviewPrompter get() {
    return newInstance(appProvider.get(), localStorageProvider.get(), requestProvider.get());
  }

  public static CompositeUtilsFactory create(Provider<TorteFenApp> appProvider,
      Provider<AppPreferences> localStorageProvider, Provider<EventTracker> requestProvider) {
    return new CompositeUtilsFactory(appProvider, localStorageProvider, requestProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies.
   */
  public static ReviewPrompter newInstance(TorteFenApp app, AppPreferences localStorage,
      EventTracker eventTracker) {
    return new ReviewPrompter(app, localStorage, eventTracker);
  }
}
