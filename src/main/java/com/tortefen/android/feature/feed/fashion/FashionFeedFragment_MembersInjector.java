package com.tortefen.android.feature.feed.fashion;

import app.event.EventTracker;
import dagger.MembersInjector;

public final class FashionFeedFragment_MembersInjector implements MembersInjector<FashionFeedFragment> {

  /**
   * Assigns eventTracker directly, so that field must be visible to this package.
   */
  public static void injectPresenter(FashionFeedFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
