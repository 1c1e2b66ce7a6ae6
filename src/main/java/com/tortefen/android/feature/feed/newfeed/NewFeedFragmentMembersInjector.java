/*
 * Static setters that write NewFeedFragment's injected dependencies straight into its fields, one
 * field per method. Each method touches a separate field, so the order of the calls does not
 * matter.
 */
package com.tortefen.android.feature.feed.newfeed;

import app.config.FeatureChecker;
import app.event.EventTracker;

import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.repository.MeRepository;

public final class NewFeedFragmentMembersInjector {
  public static void injectMeRepository(NewFeedFragment instance, MeRepository meRepository) {
    // Stores the reference as given, with no null check or copy made here.
    instance.meRepository = meRepository;
  }

  public static void injectDropoutTracker(NewFeedFragment instance,
      AppDropoutTracker appDropoutTracker) {
    instance.appDropoutTracker = appDropoutTracker;
  }

  public static void injectFeatureFlags(NewFeedFragment instance, FeatureChecker featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectEventLogger(NewFeedFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
