/*
 * Static helpers that each write one dependency into a non-private field of
 * SearchResultHashtagFragment. The RemoteConfigManager goes into firebaseRemoteConfigManager, the
 * AppPreferences into sharedPreferenceManager and the UserStore into userStore. This fragment also
 * receives an EventTracker in eventTracker. Arguments are stored without a null check, and the
 * methods can run in any order.
 */
package com.tortefen.android.feature.search.searchresult.tabs;

import app.event.EventTracker;
import app.user.store.UserStore;

import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.config.RemoteConfigManager;

public final class SearchResultHashtagFragmentInjector {
  public static void injectHashtagSource(SearchResultHashtagFragment instance, EventTracker hashtagSource) {
    instance.eventTracker = hashtagSource;
  }

  public static void injectAnalyticsTracker(SearchResultHashtagFragment instance, RemoteConfigManager analyticsTracker) {
    instance.firebaseRemoteConfigManager = analyticsTracker;
  }

  public static void injectImageLoader(SearchResultHashtagFragment instance, AppPreferences imageLoader) {
    instance.sharedPreferenceManager = imageLoader;
  }

  public static void injectEventBus(SearchResultHashtagFragment instance, UserStore eventBus) {
    instance.userStore = eventBus;
  }
}
