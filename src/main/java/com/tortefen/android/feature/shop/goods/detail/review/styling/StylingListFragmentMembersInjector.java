package com.tortefen.android.feature.shop.goods.detail.review.styling;

import app.event.EventTracker;

import dagger.MembersInjector;

public final class StylingListFragmentMembersInjector {
  /**
   * Only assigns the fragment's eventTracker field, whatever the method name says.
   */
  public static void injectState(StylingListFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
