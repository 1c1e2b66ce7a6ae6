/*
 * Holds static methods that each write one dependency straight into a field of a
 * FollowingFeedFragment instance. The fields are assigned directly, so they cannot be private. No
 * method checks for null, and the methods do not depend on one another, so they can be called in
 * any order. Each value simply replaces whatever the field held before.
 */
package com.tortefen.android.feature.feed.following;

import app.config.FeatureChecker;
import app.event.EventTracker;
import app.event.ServiceTracker;
import app.user.store.UserStore;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.common.DimensionCache;

public final class FollowingFeedFragmentMembersInjector {

  public static void injectAppDropoutTracker(FollowingFeedFragment instance,
      AppDropoutTracker carouselRegistry) {
    // Stores the AppDropoutTracker in appDropoutTracker.
    instance.appDropoutTracker = carouselRegistry;
  }

  public static void injectCarouselRegistry(FollowingFeedFragment instance,
      EventTracker carouselRegistry) {
    instance.eventTracker = carouselRegistry;
  }

  public static void injectSessionState(FollowingFeedFragment instance,
      FeatureChecker carouselRegistry) {
    // Stores the FeatureChecker argument in the fragment's mediaHelper field.
    instance.mediaHelper = carouselRegistry;
  }

  public static void injectLoggingHelper(FollowingFeedFragment instance, RemoteConfigManager loggingHelper) {
    instance.firebaseRemoteConfigManager = loggingHelper;
  }

  public static void injectPreferences(FollowingFeedFragment instance, AppPreferences preferences) {
    instance.sharedPreferenceManager = preferences;
  }

  public static void injectImageLoader(FollowingFeedFragment instance,
      ServiceTracker carouselRegistry) {
    // Stores the ServiceTracker argument in torteFenTracker.
    instance.torteFenTracker = carouselRegistry;
  }

  public static void injectNavigator(FollowingFeedFragment instance, UserStore carouselRegistry) {
    instance.userStore = carouselRegistry;
  }

  public static void injectVideoCache(FollowingFeedFragment instance, Cache carouselRegistry) {
    instance.videoCache = carouselRegistry;
  }

  public static void injectResourceProvider(FollowingFeedFragment instance, DimensionCache videoPlayStatus) {
    // Stores the DimensionCache argument in videoPlayStatus.
    instance.videoPlayStatus = videoPlayStatus;
  }

}
