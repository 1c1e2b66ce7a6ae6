/*
 * Supplies a GoodsService by calling AppModule.provideCommerceApi with the app and its
 * AppPreferences, both fetched from providers each time one is requested. Instances hold only the
 * module and the two providers, so every get() makes a new call into the module rather than
 * returning a cached value.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import app.api.GoodsService;

public final class AppUseCaseFactory implements dagger.internal.Factory<GoodsService> {
  private final AppModule appModule;

  private final javax.inject.Provider<TorteFenApp> application;

  private final javax.inject.Provider<AppPreferences> serviceDependency;

  public AppUseCaseFactory(
      AppModule appModule,
      javax.inject.Provider<TorteFenApp> application,
      javax.inject.Provider<AppPreferences> serviceDependency) {
    this.appModule = appModule;
    this.application = application;
    this.serviceDependency = serviceDependency;
  }

  /**
   * The app is read before the preferences. If provideCommerceApi yields null,
   * checkNotNullFromProvides throws rather than handing null to the caller.
   */
  @Override
  public GoodsService get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        appModule.provideCommerceApi(application.get(), serviceDependency.get()));
  }

  /**
   * Static entry point equivalent to the constructor, taking the same three arguments in the same
   * order.
   */
  public static AppUseCaseFactory create(
      AppModule appModule,
      javax.inject.Provider<TorteFenApp> application,
      javax.inject.Provider<AppPreferences> serviceDependency) {
    return new AppUseCaseFactory(appModule, application, serviceDependency);
  }

  /** Proxies {@link AppModule#provideCommerceApi(TorteFenApp, AppPreferences)}. */
  public static GoodsService proxyProvideCommerceApi(
      AppModule instance, TorteFenApp application, AppPreferences preferences) {
    // Same Preconditions.checkNotNullFromProvides step as get(), with the values passed in rather than read from providers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCommerceApi(application, preferences));
  }
}
