/*
 * Supplies a SearchBrandApi by calling AppModule.provideCatalogApi with the app and its
 * AppPreferences, each read from a provider at request time. The module and providers are fixed at
 * construction. get() builds a fresh result on each call and keeps none, so any caching must come
 * from the component that wraps this factory.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import app.api.SearchBrandApi;

public final class AppServiceFactory implements dagger.internal.Factory<SearchBrandApi> {
  private final AppModule appModule;

  private final javax.inject.Provider<TorteFenApp> application;

  private final javax.inject.Provider<AppPreferences> serviceDependency;

  public AppServiceFactory(
      AppModule appModule,
      javax.inject.Provider<TorteFenApp> application,
      javax.inject.Provider<AppPreferences> serviceDependency) {
    this.appModule = appModule;
    this.application = application;
    this.serviceDependency = serviceDependency;
  }

  /**
   * Reads the app provider before the preferences provider. If provideCatalogApi returns null,
   * checkNotNullFromProvides throws instead of returning it.
   */
  @Override
  public SearchBrandApi get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        appModule.provideCatalogApi(application.get(), serviceDependency.get()));
  }

  public static AppServiceFactory create(
      AppModule appModule,
      javax.inject.Provider<TorteFenApp> application,
      javax.inject.Provider<AppPreferences> serviceDependency) {
    return new AppServiceFactory(appModule, application, serviceDependency);
  }

  /** Proxies {@link AppModule#provideCatalogApi(TorteFenApp, AppPreferences)}. */
  public static SearchBrandApi proxyProvideCatalogApi(
      AppModule instance, TorteFenApp application, AppPreferences preferences) {
    // Same Preconditions.checkNotNullFromProvides step as get(), with the values passed in rather than read from providers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCatalogApi(application, preferences));
  }
}
