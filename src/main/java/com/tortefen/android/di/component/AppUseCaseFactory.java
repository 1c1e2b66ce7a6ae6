package com.tortefen.android.di.component;

import com.tortefen.android.app.TorteFenApp;
import com.tortefen.android.cart.AppPreferences;
import app.api.GoodsService;

/**
 * Supplies the GoodsService that AppModule.provideCommerceApi builds from the app and its
 * AppPreferences.
 */
public final class AppUseCaseFactory implements c.b.d_2<GoodsService> {
  private final AppModule appModule;

  private final f.a.a<TorteFenApp> application;

  private final f.a.a<AppPreferences> serviceDependency;

  public AppUseCaseFactory(
      AppModule appModule,
      f.a.a<TorteFenApp> application,
      f.a.a<AppPreferences> serviceDependency) {
    this.appModule = appModule;
    this.application = application;
    this.serviceDependency = serviceDependency;
  }

  @Override
  public GoodsService get() {
    // Nothing is kept here, so every get() reads both providers again and calls provideCommerceApi
    // again.
    return c.b.h_2.f(
        appModule.provideCommerceApi(application.get(), serviceDependency.get()));
  }

  /**
   * Only stores the providers, and none of them is read until get().
   */
  public static AppUseCaseFactory create(
      AppModule appModule,
      f.a.a<TorteFenApp> application,
      f.a.a<AppPreferences> serviceDependency) {
    return new AppUseCaseFactory(appModule, application, serviceDependency);
  }

  /** Proxies {@link AppModule#provideCommerceApi(TorteFenApp, AppPreferences)}. */
  public static GoodsService proxyProvideCommerceApi(
      AppModule instance, TorteFenApp application, AppPreferences preferences) {
    // Same c.b.h_2.f step as get(), with the values passed in rather than read from providers.
    return c.b.h_2.f(instance.provideCommerceApi(application, preferences));
  }
}
