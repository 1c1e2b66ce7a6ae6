/*
 * Static helpers that each assign one dependency straight to a StyleListFragment field after
 * construction, so those fields must be reachable from this package and are set one call per
 * field.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.common.DimensionCache;
import app.config.FeatureChecker;
import app.event.EventTracker;
import app.event.ServiceTracker;

public final class StyleListFragmentMembersInjector {
  public static void injectEventTracker(StyleListFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * The parameter named contentTracker is a FeatureChecker and is stored in the fragment's
   * contentTracker field.
   */
  public static void injectContentTracker(StyleListFragment instance, FeatureChecker contentTracker) {
    instance.contentTracker = contentTracker;
  }

  public static void injectSharedPreferenceManager(StyleListFragment instance, AppPreferences sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }

  public static void injectTorteFenTracker(StyleListFragment instance, ServiceTracker torteFenTracker) {
    instance.torteFenTracker = torteFenTracker;
  }

  public static void injectCache(StyleListFragment instance, Cache videoCache) {
    instance.videoCache = videoCache;
  }

  public static void injectVideoPlayStatus(StyleListFragment instance, DimensionCache videoPlayStatus) {
    instance.videoPlayStatus = videoPlayStatus;
  }
}
