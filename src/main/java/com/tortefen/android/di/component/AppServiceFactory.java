package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import app.api.SearchBrandApi;

/**
 * Supplies the SearchBrandApi that AppModule.provideCatalogApi builds from the app and its
 * AppPreferences.
 */
public final class AppServiceFactory implements c.b.d_2<SearchBrandApi> {
  private final AppModule appModule;

  private final f.a.a<TorteFenApp> application;

  private final f.a.a<AppPreferences> serviceDependency;

  public AppServiceFactory(
      AppModule appModule,
      f.a.a<TorteFenApp> application,
      f.a.a<AppPreferences> serviceDependency) {
    this.appModule = appModule;
    this.application = application;
    this.serviceDependency = serviceDependency;
  }

  @Override
  public SearchBrandApi get() {
    // Nothing is kept here, so every get() reads both providers again and calls provideCatalogApi
    // again.
    return c.b.h_2.f(
        appModule.provideCatalogApi(application.get(), serviceDependency.get()));
  }

  /**
   * Only stores the providers, and none of them is read until get().
   */
  public static AppServiceFactory create(
      AppModule appModule,
      f.a.a<TorteFenApp> application,
      f.a.a<AppPreferences> serviceDependency) {
    return new AppServiceFactory(appModule, application, serviceDependency);
  }

  /** Proxies {@link AppModule#provideCatalogApi(TorteFenApp, AppPreferences)}. */
  public static SearchBrandApi proxyProvideCatalogApi(
      AppModule instance, TorteFenApp application, AppPreferences preferences) {
    // Same c.b.h_2.f step as get(), with the values passed in rather than read from providers.
    return c.b.h_2.f(instance.provideCatalogApi(application, preferences));
  }
}
