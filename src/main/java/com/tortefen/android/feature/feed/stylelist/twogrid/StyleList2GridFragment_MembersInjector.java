/*
 * Static helpers that assign dependencies straight into a StyleList2GridFragment's fields:
 * injectPresenter stores an EventTracker in eventTracker, and injectTracker stores a
 * FeatureChecker in eventLogger.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid;

import app.config.FeatureChecker;
import app.event.EventTracker;

public final class StyleList2GridFragment_MembersInjector {
  public static void injectPresenter(StyleList2GridFragment instance, EventTracker presenter) {
    instance.eventTracker = presenter;
  }

  public static void injectTracker(StyleList2GridFragment instance, FeatureChecker tracker) {
    instance.eventLogger = tracker;
  }
}
