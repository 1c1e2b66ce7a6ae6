/*
 * Builds the app's EventTracker by handing six analytics inputs to
 * AnalyticsModule.provideAnalyticsTracker: Braze, an AppsFlyer factory, Facebook, API, Firebase
 * and log trackers. Each input sits behind its own provider, captured once at construction and
 * read only when get() runs, so no tracker piece is created until an EventTracker is requested.
 * The factory keeps no result, so each repeated get() invokes the module again.
 * proxyProvideAnalyticsTracker offers the same call for code that already holds the six objects.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.tracker.provider.ApiAnalyticsTracker;
import com.tortefen.android.tracker.provider.BrazeProvider;
import com.tortefen.android.tracker.provider.FacebookProvider;
import com.tortefen.android.tracker.provider.FirebaseProvider;
import com.tortefen.android.tracker.provider.LogAnalyticsTracker;
import com.tortefen.android.tracker.provider.AppsFlyerProvider.Factory;
import app.event.EventTracker;

/**
 * Inside this class the bare name Factory means the imported AppsFlyerProvider.Factory. The
 * implemented interface is written in full as dagger.internal.Factory, so the two names do not
 * collide.
 */
public final class ShopDataFactory implements dagger.internal.Factory<EventTracker> {
  /**
   * This module's provideAnalyticsTracker combines the six inputs, and it is called on every
   * get().
   */
  private final AnalyticsModule module;

  private final javax.inject.Provider<BrazeProvider> brazeProviderProvider;

  /**
   * Provides the AppsFlyerProvider.Factory rather than an AppsFlyer provider itself. The module
   * receives that factory as its second argument.
   */
  private final javax.inject.Provider<Factory> appsFlyerFactoryProvider;

  private final javax.inject.Provider<FacebookProvider> facebookProviderProvider;

  private final javax.inject.Provider<ApiAnalyticsTracker> apiAnalyticsTrackerProvider;

  private final javax.inject.Provider<FirebaseProvider> firebaseProviderProvider;

  private final javax.inject.Provider<LogAnalyticsTracker> logAnalyticsTrackerProvider;

  /**
   * Only stores references. No provider is called here, so constructing the factory triggers none
   * of the tracker dependencies.
   */
  public ShopDataFactory(
      AnalyticsModule module,
      javax.inject.Provider<BrazeProvider> brazeProviderProvider,
      javax.inject.Provider<Factory> appsFlyerFactoryProvider,
      javax.inject.Provider<FacebookProvider> facebookProviderProvider,
      javax.inject.Provider<ApiAnalyticsTracker> apiAnalyticsTrackerProvider,
      javax.inject.Provider<FirebaseProvider> firebaseProviderProvider,
      javax.inject.Provider<LogAnalyticsTracker> logAnalyticsTrackerProvider) {
    this.module = module;
    this.brazeProviderProvider = brazeProviderProvider;
    this.appsFlyerFactoryProvider = appsFlyerFactoryProvider;
    this.facebookProviderProvider = facebookProviderProvider;
    this.apiAnalyticsTrackerProvider = apiAnalyticsTrackerProvider;
    this.firebaseProviderProvider = firebaseProviderProvider;
    this.logAnalyticsTrackerProvider = logAnalyticsTrackerProvider;
  }

  @Override
  public EventTracker get() {
    // All six providers are read on every get(), in the order listed, and that order must match
    // provideAnalyticsTracker's parameters.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.provideAnalyticsTracker(
            brazeProviderProvider.get(),
            appsFlyerFactoryProvider.get(),
            facebookProviderProvider.get(),
            apiAnalyticsTrackerProvider.get(),
            firebaseProviderProvider.get(),
            logAnalyticsTrackerProvider.get()));
  }

  /**
   * Static counterpart of the constructor, taking the module and the six providers in the same
   * order.
   */
  public static ShopDataFactory create(
      AnalyticsModule module,
      javax.inject.Provider<BrazeProvider> brazeProviderProvider,
      javax.inject.Provider<Factory> appsFlyerFactoryProvider,
      javax.inject.Provider<FacebookProvider> facebookProviderProvider,
      javax.inject.Provider<ApiAnalyticsTracker> apiAnalyticsTrackerProvider,
      javax.inject.Provider<FirebaseProvider> firebaseProviderProvider,
      javax.inject.Provider<LogAnalyticsTracker> logAnalyticsTrackerProvider) {
    return new ShopDataFactory(
        module,
        brazeProviderProvider,
        appsFlyerFactoryProvider,
        facebookProviderProvider,
        apiAnalyticsTrackerProvider,
        firebaseProviderProvider,
        logAnalyticsTrackerProvider);
  }

  /**
   * Proxies {@link AnalyticsModule#provideAnalyticsTracker(BrazeProvider, Factory,
   * FacebookProvider, ApiAnalyticsTracker, FirebaseProvider, LogAnalyticsTracker)}.
   */
  public static EventTracker proxyProvideAnalyticsTracker(
      AnalyticsModule instance,
      BrazeProvider brazeProvider,
      Factory appsFlyerProvider,
      FacebookProvider facebookProvider,
      ApiAnalyticsTracker apiTracker,
      FirebaseProvider firebaseProvider,
      LogAnalyticsTracker logTracker) {
    // Same order and Preconditions.checkNotNullFromProvides step as get().
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(
        brazeProvider,
        appsFlyerProvider,
        facebookProvider,
        apiTracker,
        firebaseProvider,
        logTracker));
  }
}
