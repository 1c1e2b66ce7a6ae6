package com.tortefen.android.di.component;

import com.tortefen.android.tracker.provider.ApiAnalyticsTracker;
import com.tortefen.android.tracker.provider.BrazeProvider;
import com.tortefen.android.tracker.provider.FacebookProvider;
import com.tortefen.android.tracker.provider.FirebaseProvider;
import com.tortefen.android.tracker.provider.LogAnalyticsTracker;
import com.tortefen.android.analytics.tracker.attribution.Factory;
import app.event.EventTracker;

/**
 * Supplies the EventTracker that AnalyticsModule.provideAnalyticsTracker builds from six tracker
 * inputs: Braze, the attribution Factory, Facebook, the API tracker, Firebase and the log tracker.
 */
public final class ShopDataFactory implements c.b.d_2<EventTracker> {
  private final AnalyticsModule module;

  private final f.a.a<BrazeProvider> apiDependency;

  private final f.a.a<Factory> cacheDependency;

  private final f.a.a<FacebookProvider> repositoryDependency;

  private final f.a.a<ApiAnalyticsTracker> mapperDependency;

  private final f.a.a<FirebaseProvider> dispatcherDependency;

  private final f.a.a<LogAnalyticsTracker> sessionDependency;

  public ShopDataFactory(
      AnalyticsModule module,
      f.a.a<BrazeProvider> apiDependency,
      f.a.a<Factory> cacheDependency,
      f.a.a<FacebookProvider> repositoryDependency,
      f.a.a<ApiAnalyticsTracker> mapperDependency,
      f.a.a<FirebaseProvider> dispatcherDependency,
      f.a.a<LogAnalyticsTracker> sessionDependency) {
    this.module = module;
    this.apiDependency = apiDependency;
    this.cacheDependency = cacheDependency;
    this.repositoryDependency = repositoryDependency;
    this.mapperDependency = mapperDependency;
    this.dispatcherDependency = dispatcherDependency;
    this.sessionDependency = sessionDependency;
  }

  @Override
  public EventTracker get() {
    // All six providers are read on every get(), in the order listed, and that order must match
    // provideAnalyticsTracker's parameters. Each field is paired with a parameter by its type, not
    // its name, so keep the pairing by type when reordering or renaming.
    return c.b.h_2.f(
        module.provideAnalyticsTracker(
            apiDependency.get(),
            cacheDependency.get(),
            repositoryDependency.get(),
            mapperDependency.get(),
            dispatcherDependency.get(),
            sessionDependency.get()));
  }

  public static ShopDataFactory create(
      AnalyticsModule module,
      f.a.a<BrazeProvider> apiDependency,
      f.a.a<Factory> cacheDependency,
      f.a.a<FacebookProvider> repositoryDependency,
      f.a.a<ApiAnalyticsTracker> mapperDependency,
      f.a.a<FirebaseProvider> dispatcherDependency,
      f.a.a<LogAnalyticsTracker> sessionDependency) {
    // Argument order mirrors the field order, and the providers are not read here.
    return new ShopDataFactory(
        module,
        apiDependency,
        cacheDependency,
        repositoryDependency,
        mapperDependency,
        dispatcherDependency,
        sessionDependency);
  }

  /**
   * Proxies {@link AnalyticsModule#provideAnalyticsTracker(BrazeProvider, Factory,
   * FacebookProvider, ApiAnalyticsTracker, FirebaseProvider, LogAnalyticsTracker)}.
   */
  public static EventTracker proxyProvideAnalyticsTracker(
      AnalyticsModule instance,
      BrazeProvider mixpanelProvider,
      Factory appsFlyerProvider,
      FacebookProvider facebookProvider,
      ApiAnalyticsTracker apiTracker,
      FirebaseProvider firebaseProvider,
      LogAnalyticsTracker logTracker) {
    // Same order and c.b.h_2.f step as get(). Parameter types, not names, decide which tracker
    // goes into which slot.
    return c.b.h_2.f(instance.provideAnalyticsTracker(
        mixpanelProvider,
        appsFlyerProvider,
        facebookProvider,
        apiTracker,
        firebaseProvider,
        logTracker));
  }
}
