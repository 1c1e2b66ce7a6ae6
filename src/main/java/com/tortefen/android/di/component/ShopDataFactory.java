package com.tortefen.android.di.component;

import com.tortefen.android.tracker.provider.ApiAnalyticsTracker;
import com.tortefen.android.tracker.provider.BrazeProvider;
import com.tortefen.android.tracker.provider.FacebookProvider;
import com.tortefen.android.tracker.provider.FirebaseProvider;
import com.tortefen.android.tracker.provider.LogAnalyticsTracker;
import com.tortefen.android.tracker.provider.AppsFlyerProvider.Factory;
import app.event.EventTracker;

/**
 * Supplies the EventTracker that AnalyticsModule.provideAnalyticsTracker builds from six tracker
 * inputs: Braze, the attribution Factory, Facebook, the API tracker, Firebase and the log tracker.
 */
public final class ShopDataFactory implements dagger.internal.Factory<EventTracker> {
  private final AnalyticsModule module;

  private final javax.inject.Provider<BrazeProvider> apiDependency;

  private final javax.inject.Provider<Factory> cacheDependency;

  private final javax.inject.Provider<FacebookProvider> repositoryDependency;

  private final javax.inject.Provider<ApiAnalyticsTracker> mapperDependency;

  private final javax.inject.Provider<FirebaseProvider> dispatcherDependency;

  private final javax.inject.Provider<LogAnalyticsTracker> sessionDependency;

  public ShopDataFactory(
      AnalyticsModule module,
      javax.inject.Provider<BrazeProvider> apiDependency,
      javax.inject.Provider<Factory> cacheDependency,
      javax.inject.Provider<FacebookProvider> repositoryDependency,
      javax.inject.Provider<ApiAnalyticsTracker> mapperDependency,
      javax.inject.Provider<FirebaseProvider> dispatcherDependency,
      javax.inject.Provider<LogAnalyticsTracker> sessionDependency) {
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
    return dagger.internal.Preconditions.checkNotNullFromProvides(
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
      javax.inject.Provider<BrazeProvider> apiDependency,
      javax.inject.Provider<Factory> cacheDependency,
      javax.inject.Provider<FacebookProvider> repositoryDependency,
      javax.inject.Provider<ApiAnalyticsTracker> mapperDependency,
      javax.inject.Provider<FirebaseProvider> dispatcherDependency,
      javax.inject.Provider<LogAnalyticsTracker> sessionDependency) {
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
    // Same order and Preconditions.checkNotNullFromProvides step as get(). Parameter types, not names, decide which tracker
    // goes into which slot.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(
        mixpanelProvider,
        appsFlyerProvider,
        facebookProvider,
        apiTracker,
        firebaseProvider,
        logTracker));
  }
}
