/*
 * Each get pulls both dependencies from their providers and passes them to newInstance, so this
 * class caches nothing. The static create and newInstance let generated wiring build the factory
 * or the object directly.
 */
package com.tortefen.android.feature.setting.notification;

import com.tortefen.android.notification.NotificationConditionsStore;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies a NotificationSettingKore built from a CoroutineDispatcher and a NotificationConditionsStore.
 */
public final class NotificationSettingViewModelFactory implements Factory<NotificationSettingKore> {
  /**
   * The names do not match the types: coroutineScopeProvider supplies the dispatcher and
   * analyticsTrackerProvider supplies the conditions store.
   */
  private final Provider<CoroutineDispatcher> coroutineScopeProvider;
  private final Provider<NotificationConditionsStore> analyticsTrackerProvider;

  public NotificationSettingViewModelFactory(Provider<CoroutineDispatcher> coroutineScopeProvider,  Provider<NotificationConditionsStore> analyticsTrackerProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static NotificationSettingViewModelFactory create(Provider<CoroutineDispatcher> coroutineScopeProvider, Provider<NotificationConditionsStore> analyticsTrackerProvider) {
    return new NotificationSettingViewModelFactory(coroutineScopeProvider, analyticsTrackerProvider);
  }

  /**
   * Argument order must match NotificationSettingKore's constructor: CoroutineDispatcher first, then the store.
   */
  public static NotificationSettingKore newInstance(CoroutineDispatcher coroutineScope, NotificationConditionsStore notificationConditionsStore) {
    return new NotificationSettingKore(coroutineScope, notificationConditionsStore);
  }

  @Override
  public NotificationSettingKore get() {
    // Each call builds a separate instance; whether the dispatcher and store are shared between
    // instances depends on the providers' scopes.
    return newInstance(coroutineScopeProvider.get(), analyticsTrackerProvider.get());
  }
}
