/*
 * Static helpers that write dependencies straight into the fragment's fields dropOutTracker,
 * eventTracker and trackingManager. Each argument is assigned as given, with no null check.
 */
package com.tortefen.android.feature.feed.dailylook;

import com.tortefen.android.analytics.AppDropoutTracker;

import app.config.FeatureChecker;
import app.event.EventTracker;

public final class OldDailyLookFeedFragment_MembersInjector {

  public static void injectDropoutTracker(OldDailyLookFeedFragment instance, AppDropoutTracker dropOutTracker) {
    instance.dropOutTracker = dropOutTracker;
  }

  public static void injectViewModelFactory(OldDailyLookFeedFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPresenter(OldDailyLookFeedFragment instance, FeatureChecker trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
