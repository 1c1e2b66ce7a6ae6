/*
 * Implements Dagger's Factory for AppDropoutTracker by combining three providers: an
 * ActiveTimeAccumulator, a UserStore and an EventTracker. The constructor only keeps the
 * providers, so nothing is resolved until get() runs. Each get() pulls a current value from every
 * provider and hands the three to newInstance, which calls the AppDropoutTracker constructor.
 * create() builds a new factory on each call.
 */
package com.tortefen.android.analytics;

import app.event.EventTracker;
import app.user.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDropoutTrackerFactory implements Factory<AppDropoutTracker> {
  private final Provider<ActiveTimeAccumulator> analyticsProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public AppDropoutTrackerFactory(Provider<ActiveTimeAccumulator> analyticsProvider,
      Provider<UserStore> userStoreProvider, Provider<EventTracker> eventTrackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userStoreProvider = userStoreProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AppDropoutTracker get() {
    // Providers are queried on every call, so whether two trackers share dependencies depends on
    // what each provider returns.
    return newInstance(analyticsProvider.get(), userStoreProvider.get(), eventTrackerProvider.get());
  }

  public static AppDropoutTrackerFactory create(Provider<ActiveTimeAccumulator> analyticsProvider,
      Provider<UserStore> userStoreProvider, Provider<EventTracker> eventTrackerProvider) {
    return new AppDropoutTrackerFactory(analyticsProvider, userStoreProvider, eventTrackerProvider);
  }

  public static AppDropoutTracker newInstance(ActiveTimeAccumulator analytics, UserStore userStore,
      EventTracker eventTracker) {
    return new AppDropoutTracker(analytics, userStore, eventTracker);
  }
}
