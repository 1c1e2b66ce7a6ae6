package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.common.preference.LanguageRangeGetter;
import app.review.api.HomeCatalogApi;

/**
 * Supplies the HomeCatalogApi from AppModule.provideGeneratedOpenApiB, built from the app, its
 * AppPreferences and a LanguageRangeGetter.
 */
public final class AppStoreFactory implements c.b.d_2<HomeCatalogApi> {
  private final AppModule appModule;

  private final f.a.a<TorteFenApp> application;

  private final f.a.a<AppPreferences> serviceDependency;

  private final f.a.a<LanguageRangeGetter> preferencesDependency;

  public AppStoreFactory(
      AppModule appModule,
      f.a.a<TorteFenApp> application,
      f.a.a<AppPreferences> serviceDependency,
      f.a.a<LanguageRangeGetter> preferencesDependency) {
    this.appModule = appModule;
    this.application = application;
    this.serviceDependency = serviceDependency;
    this.preferencesDependency = preferencesDependency;
  }

  @Override
  public HomeCatalogApi get() {
    // Providers are read left to right, app first, on every get(). No HomeCatalogApi is stored
    // here.
    return c.b.h_2.f(
        appModule.provideGeneratedOpenApiB(
            application.get(), serviceDependency.get(), preferencesDependency.get()));
  }

  public static AppStoreFactory create(
      AppModule appModule,
      f.a.a<TorteFenApp> application,
      f.a.a<AppPreferences> serviceDependency,
      f.a.a<LanguageRangeGetter> preferencesDependency) {
    // Only stores the four providers, and nothing is read until get().
    return new AppStoreFactory(appModule, application, serviceDependency, preferencesDependency);
  }

  /**
   * Proxies {@link AppModule#provideGeneratedOpenApiB(TorteFenApp, AppPreferences,
   * LanguageRangeGetter)}.
   */
  public static HomeCatalogApi proxyProvideGeneratedOpenApiB(
      AppModule instance,
      TorteFenApp application,
      AppPreferences preferences,
      LanguageRangeGetter params) {
    // Same c.b.h_2.f step as get(), with the three values passed in directly instead of through
    // providers.
    return c.b.h_2.f(instance.provideGeneratedOpenApiB(application, preferences, params));
  }
}
