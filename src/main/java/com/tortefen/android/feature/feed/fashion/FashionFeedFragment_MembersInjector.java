/*
 * Assigns the given EventTracker to the fragment's eventTracker field, with no check.
 */
package com.tortefen.android.feature.feed.fashion;

import app.event.EventTracker;

public final class FashionFeedFragment_MembersInjector {

  public static void injectPresenter(FashionFeedFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
