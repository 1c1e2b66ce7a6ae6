package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.common.preference.LanguageRangeGetter;
import shared.core.api.client.CartApi;

/**
 * Supplies the CartApi from AppModule.provideCartApi, built from the app, its AppPreferences and a
 * LanguageRangeGetter.
 */
public final class AppRepositoryFactory implements c.b.d_2<CartApi> {
  private final AppModule appModule;

  private final f.a.a<TorteFenApp> application;

  private final f.a.a<AppPreferences> serviceDependency;

  private final f.a.a<LanguageRangeGetter> preferencesDependency;

  public AppRepositoryFactory(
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
  public CartApi get() {
    // Providers are read left to right, app first, on every get(). No CartApi is stored here.
    return c.b.h_2.f(
        appModule.provideCartApi(
            application.get(), serviceDependency.get(), preferencesDependency.get()));
  }

  public static AppRepositoryFactory create(
      AppModule appModule,
      f.a.a<TorteFenApp> application,
      f.a.a<AppPreferences> serviceDependency,
      f.a.a<LanguageRangeGetter> preferencesDependency) {
    // Only stores the four providers, and nothing is read until get().
    return new AppRepositoryFactory(appModule, application, serviceDependency, preferencesDependency);
  }

  /**
   * Proxies {@link AppModule#provideCartApi(TorteFenApp, AppPreferences, LanguageRangeGetter)}.
   */
  public static CartApi proxyProvideCartApi(
      AppModule instance,
      TorteFenApp application,
      AppPreferences preferences,
      LanguageRangeGetter params) {
    // Same c.b.h_2.f step as get(), with the three values passed in directly instead of through
    // providers.
    return c.b.h_2.f(instance.provideCartApi(application, preferences, params));
  }
}
