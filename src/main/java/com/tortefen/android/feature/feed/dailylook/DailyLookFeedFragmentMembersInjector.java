/*
 * Static setters that assign a dropout tracker, an event tracker and a FeatureChecker directly to
 * a DailyLookFeedFragment's fields; each call replaces the field's value with whatever is passed,
 * null included.
 */
package com.tortefen.android.feature.feed.dailylook;

import app.config.FeatureChecker;
import app.event.EventTracker;
import com.tortefen.android.analytics.AppDropoutTracker;

public final class DailyLookFeedFragmentMembersInjector {
  public static void injectDropoutTracker(DailyLookFeedFragment instance,
      AppDropoutTracker dropOutTracker) {
    instance.dropOutTracker = dropOutTracker;
  }

  public static void injectEventTracker(DailyLookFeedFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectAnalyticsHelper(DailyLookFeedFragment instance,
      FeatureChecker analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
