/*
 * Supplies a HomeCatalogApi from AppModule.provideGeneratedOpenApiB, passing the app, its
 * AppPreferences and a LanguageRangeGetter. Each of the three inputs comes from its own provider
 * and is read anew on every get(), so a request sees whatever those providers hand out at that
 * moment. Nothing is stored between calls; create() and the constructor only capture the module
 * and the providers.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.common.preference.LanguageRangeGetter;
import app.review.api.HomeCatalogApi;

public final class AppStoreFactory implements dagger.internal.Factory<HomeCatalogApi> {
  private final AppModule appModule;

  private final javax.inject.Provider<TorteFenApp> application;

  private final javax.inject.Provider<AppPreferences> serviceDependency;

  /**
   * Yields the third argument to provideGeneratedOpenApiB, the LanguageRangeGetter, whatever its
   * field name suggests.
   */
  private final javax.inject.Provider<LanguageRangeGetter> preferencesDependency;

  public AppStoreFactory(
      AppModule appModule,
      javax.inject.Provider<TorteFenApp> application,
      javax.inject.Provider<AppPreferences> serviceDependency,
      javax.inject.Provider<LanguageRangeGetter> preferencesDependency) {
    this.appModule = appModule;
    this.application = application;
    this.serviceDependency = serviceDependency;
    this.preferencesDependency = preferencesDependency;
  }

  /**
   * Arguments are gathered as app, preferences, then language getter, matching the parameter order
   * of provideGeneratedOpenApiB. A null result makes checkNotNullFromProvides throw a
   * NullPointerException.
   */
  @Override
  public HomeCatalogApi get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        appModule.provideGeneratedOpenApiB(
            application.get(), serviceDependency.get(), preferencesDependency.get()));
  }

  public static AppStoreFactory create(
      AppModule appModule,
      javax.inject.Provider<TorteFenApp> application,
      javax.inject.Provider<AppPreferences> serviceDependency,
      javax.inject.Provider<LanguageRangeGetter> preferencesDependency) {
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
    // Same Preconditions.checkNotNullFromProvides step as get(), with the three values passed in directly instead of through
    // providers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGeneratedOpenApiB(application, preferences, params));
  }
}
