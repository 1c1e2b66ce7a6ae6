/*
 * Supplies an ImageUploadApi by handing the TorteFenApp and AppPreferences to the stored
 * AppModule's provideImageShareApi. Each get resolves both providers, calls the module and
 * null-checks the result; create and the static provideService expose the same path to a Dagger
 * component without an existing instance.
 */
package com.tortefen.android.di.component;

import app.api.ImageUploadApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import javax.inject.Provider;

public final class ServiceFactory2 implements Factory<ImageUploadApi> {
  private final AppModule module;

  private final Provider<TorteFenApp> appProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public ServiceFactory2(AppModule module, Provider<TorteFenApp> appProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public ImageUploadApi get() {
    // Arguments are evaluated left to right, so the app provider runs before the preferences
    // provider on each call.
    return provideService(module, appProvider.get(), appPreferencesProvider.get());
  }

  public static ServiceFactory2 create(AppModule module, Provider<TorteFenApp> appProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new ServiceFactory2(module, appProvider, appPreferencesProvider);
  }

  public static ImageUploadApi provideService(AppModule module, TorteFenApp app,
      AppPreferences appPreferences) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideImageShareApi(app, appPreferences));
  }
}
