/*
 * Static helpers that store injected dependencies into package-visible fields of a SearchActivity,
 * one field per method, by plain assignment. The method names differ from what they set:
 * injectPresenter sets koreFactory, injectAnalytics sets remoteConfigManager, injectSession sets
 * tracker and injectRouter sets sharedPreferenceManager.
 */
package com.tortefen.android.feature.search;

import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.feature.shared.ActionViewModel;
import com.tortefen.android.repository.SearchRepository2;

import dagger.MembersInjector;

public final class SearchActivityMembersInjector {
  public static void injectPresenter(SearchActivity instance, ActionViewModel.ViewModelFactory koreFactory) {
    instance.koreFactory = koreFactory;
  }

  public static void injectAnalytics(SearchActivity instance, RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectSession(SearchActivity instance, SearchRepository2 tracker) {
    instance.tracker = tracker;
  }

  public static void injectRouter(SearchActivity instance, AppPreferences sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }
}
