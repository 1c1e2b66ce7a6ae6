/*
 * Static helpers that each write one dependency into one non-private field of SettingsActivity,
 * with no null check and no required call order. The parameter names do not match the fields, so
 * go by the assignments. The DispatchingAndroidInjector goes to androidInjector and the
 * FeatureChecker to remoteSettings. The LatestVersionViewModel goes to latestVersionStore and the
 * SessionManager to loginManager. The RecentlyViewedGoodsRepository goes to commonPreferences, the
 * RemoteConfigManager to remoteConfigManager, the AppPreferences to sharedPreferenceManager and
 * the UserStore to userStore.
 */
package com.tortefen.android.feature.setting;

import app.config.FeatureChecker;
import app.user.store.UserStore;

import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.di.interactor.LatestVersionViewModel;
import com.tortefen.android.session.SessionManager;
import com.tortefen.common.preference.RecentlyViewedGoodsRepository;

import dagger.android.DispatchingAndroidInjector;

public final class SettingsActivityInjector {
  public static void injectAndroidInjector(SettingsActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectPreferenceHelper(SettingsActivity instance, FeatureChecker preferenceHelper) {
    instance.remoteSettings = preferenceHelper;
  }

  public static void injectPreferenceStore(SettingsActivity instance, LatestVersionViewModel preferenceStore) {
    instance.latestVersionStore = preferenceStore;
  }

  public static void injectConfigStore(SettingsActivity instance, SessionManager configStore) {
    instance.loginManager = configStore;
  }

  public static void injectSessionStore(SettingsActivity instance, RecentlyViewedGoodsRepository sessionStore) {
    instance.commonPreferences = sessionStore;
  }

  public static void injectAnalyticsTracker(SettingsActivity instance, RemoteConfigManager analyticsTracker) {
    instance.remoteConfigManager = analyticsTracker;
  }

  public static void injectImageLoader(SettingsActivity instance, AppPreferences imageLoader) {
    instance.sharedPreferenceManager = imageLoader;
  }

  public static void injectEventBus(SettingsActivity instance, UserStore eventBus) {
    instance.userStore = eventBus;
  }
}
