/*
 * Static helpers that each assign one dependency to a non-private field of VersionActivity without
 * a null check: the RemoteConfigManager to firebaseRemoteConfigManager, the LatestVersionViewModel
 * to latestVersionStore and the UserStore to userStore.
 */
package com.tortefen.android.feature.setting;

import app.user.store.UserStore;

import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.di.interactor.LatestVersionViewModel;

public final class VersionActivityInjector {
  public static void injectAnalyticsTracker(VersionActivity instance, RemoteConfigManager analyticsTracker) {
    instance.firebaseRemoteConfigManager = analyticsTracker;
  }

  public static void injectPreferenceStore(VersionActivity instance, LatestVersionViewModel preferenceStore) {
    instance.latestVersionStore = preferenceStore;
  }

  public static void injectEventBus(VersionActivity instance, UserStore eventBus) {
    instance.userStore = eventBus;
  }
}
