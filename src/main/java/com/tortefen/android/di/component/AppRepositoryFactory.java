package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.common.preference.LanguageRangeGetter;
import app.api.ApiService;

/**
 * Supplies the ApiService from AppModule.provideCartApi, built from the app, its AppPreferences and a
 * LanguageRangeGetter.
 */
public final class AppRepositoryFactory implements dagger.internal.Factory<ApiService> {
  private final AppModule appModule;

  private final javax.inject.Provider<TorteFenApp> application;

  private final javax.inject.Provider<AppPreferences> serviceDependency;

  private final javax.inject.Provider<LanguageRangeGetter> preferencesDependency;

  public AppRepositoryFactory(
      AppModule appModule,
      javax.inject.Provider<TorteFenApp> application,
      javax.inject.Provider<AppPreferences> serviceDependency,
      javax.inject.Provider<LanguageRangeGetter> preferencesDependency) {
    this.appModule = appModule;
    this.application = application;
    this.serviceDependency = serviceDependency;
    this.preferencesDependency = preferencesDependency;
  }

  @Override
  public ApiService get() {
    // Providers are read left to right, app first, on every get(). No ApiService is stored here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        appModule.provideCartApi(
            application.get(), serviceDependency.get(), preferencesDependency.get()));
  }

  public static AppRepositoryFactory create(
      AppModule appModule,
      javax.inject.Provider<TorteFenApp> application,
      javax.inject.Provider<AppPreferences> serviceDependency,
      javax.inject.Provider<LanguageRangeGetter> preferencesDependency) {
    // Only stores the four providers, and nothing is read until get().
    return new AppRepositoryFactory(appModule, application, serviceDependency, preferencesDependency);
  }

  /**
   * Proxies {@link AppModule#provideCartApi(TorteFenApp, AppPreferences, LanguageRangeGetter)}.
   */
  public static ApiService proxyProvideCartApi(
      AppModule instance,
      TorteFenApp application,
      AppPreferences preferences,
      LanguageRangeGetter params) {
    // Same Preconditions.checkNotNullFromProvides step as get(), with the three values passed in directly instead of through
    // providers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartApi(application, preferences, params));
  }
}
