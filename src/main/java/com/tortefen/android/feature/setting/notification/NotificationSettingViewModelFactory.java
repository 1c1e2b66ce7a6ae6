package com.tortefen.android.feature.setting.notification;

import com.tortefen.android.notification.NotificationConditionsStore;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.k0;

/**
 * Supplies a NotificationSettingKore built from a k0 and a NotificationConditionsStore.
 */
public final class NotificationSettingViewModelFactory implements Factory<NotificationSettingKore> {
  private final Provider<k0> coroutineScopeProvider;
  private final Provider<NotificationConditionsStore> analyticsTrackerProvider;

  public NotificationSettingViewModelFactory(Provider<k0> coroutineScopeProvider,  Provider<NotificationConditionsStore> analyticsTrackerProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static NotificationSettingViewModelFactory create(Provider<k0> coroutineScopeProvider, Provider<NotificationConditionsStore> analyticsTrackerProvider) {
    return new NotificationSettingViewModelFactory(coroutineScopeProvider, analyticsTrackerProvider);
  }

  /**
   * Argument order must match NotificationSettingKore's constructor: k0 first, then the store.
   */
  public static NotificationSettingKore newInstance(k0 coroutineScope, NotificationConditionsStore notificationConditionsStore) {
    return new NotificationSettingKore(coroutineScope, notificationConditionsStore);
  }

  @Override
  public NotificationSettingKore get() {
    // Builds a new NotificationSettingKore on every get(), reading both providers each time.
    return newInstance(coroutineScopeProvider.get(), analyticsTrackerProvider.get());
  }
}
