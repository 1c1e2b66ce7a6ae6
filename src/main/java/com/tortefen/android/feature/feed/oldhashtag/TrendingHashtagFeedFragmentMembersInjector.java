/*
 * Static setters that each copy one dependency into a field of TrendingHashtagFeedFragment: remote
 * config, dropout tracker, event tracker, a FeatureChecker, the UserStore and an
 * ActionViewModel.ViewModelFactory. Each method writes only its own field, so call order does not
 * matter.
 */
package com.tortefen.android.feature.feed.oldhashtag;

import app.config.FeatureChecker;
import app.event.EventTracker;
import app.user.store.UserStore;

import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.feature.shared.ActionViewModel.ViewModelFactory;

public final class TrendingHashtagFeedFragmentMembersInjector {
  public static void injectPreferences(TrendingHashtagFeedFragment instance,
      RemoteConfigManager remoteConfigManager) {
    // The manager is stored as given, with no null check.
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectDropoutTracker(TrendingHashtagFeedFragment instance,
      AppDropoutTracker appDropoutTracker) {
    instance.appDropoutTracker = appDropoutTracker;
  }

  public static void injectEventBus(TrendingHashtagFeedFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectImageLoader(TrendingHashtagFeedFragment instance,
      FeatureChecker analyticsSender) {
    // The FeatureChecker is stored in the field named analyticsSender.
    instance.analyticsSender = analyticsSender;
  }

  public static void injectNetworkMonitor(TrendingHashtagFeedFragment instance, UserStore userStore) {
    // Assigns the UserStore to userStore; no other field is read or changed.
    instance.userStore = userStore;
  }

  public static void injectNavigator(TrendingHashtagFeedFragment instance,
      ViewModelFactory koreFactory) {
    instance.koreFactory = koreFactory;
  }
}
