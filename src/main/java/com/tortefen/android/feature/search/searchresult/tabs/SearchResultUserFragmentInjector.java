/*
 * Static helpers that each write one dependency into a non-private field of
 * SearchResultUserFragment. The RemoteConfigManager goes into firebaseRemoteConfigManager, the
 * MeRepository into meRepository, the AppPreferences into sharedPreferenceManager and the
 * UserStore into userStore. Each call overwrites whatever the field held, stores null as given,
 * and needs no particular order.
 */
package com.tortefen.android.feature.search.searchresult.tabs;

import app.user.store.UserStore;

import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.repository.MeRepository;

public final class SearchResultUserFragmentInjector {
  public static void injectAnalyticsTracker(SearchResultUserFragment instance, RemoteConfigManager analyticsTracker) {
    instance.firebaseRemoteConfigManager = analyticsTracker;
  }

  public static void injectUserRepository(SearchResultUserFragment instance, MeRepository userRepository) {
    instance.meRepository = userRepository;
  }

  public static void injectImageLoader(SearchResultUserFragment instance, AppPreferences imageLoader) {
    instance.sharedPreferenceManager = imageLoader;
  }

  public static void injectEventBus(SearchResultUserFragment instance, UserStore eventBus) {
    instance.userStore = eventBus;
  }
}
