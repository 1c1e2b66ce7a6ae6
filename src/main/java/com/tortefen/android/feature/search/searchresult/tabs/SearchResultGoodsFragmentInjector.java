/*
 * Static helpers that each write one dependency into a non-private field of
 * SearchResultGoodsFragment: the RemoteConfigManager into firebaseRemoteConfigManager, the
 * AppPreferences into sharedPreferenceManager and the UserStore into userStore. No null check is
 * made and no call order is needed.
 */
package com.tortefen.android.feature.search.searchresult.tabs;

import app.user.store.UserStore;

import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.config.RemoteConfigManager;

public final class SearchResultGoodsFragmentInjector {
  public static void injectAnalyticsTracker(SearchResultGoodsFragment instance, RemoteConfigManager analyticsTracker) {
    instance.firebaseRemoteConfigManager = analyticsTracker;
  }

  public static void injectImageLoader(SearchResultGoodsFragment instance, AppPreferences imageLoader) {
    instance.sharedPreferenceManager = imageLoader;
  }

  public static void injectEventBus(SearchResultGoodsFragment instance, UserStore eventBus) {
    instance.userStore = eventBus;
  }
}
