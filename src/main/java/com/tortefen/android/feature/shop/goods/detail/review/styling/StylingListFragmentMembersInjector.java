/*
 * Injects an EventTracker by writing it straight into the given StylingListFragment's eventTracker
 * field.
 */
package com.tortefen.android.feature.shop.goods.detail.review.styling;

import app.event.EventTracker;

import dagger.MembersInjector;

public final class StylingListFragmentMembersInjector {
  public static void injectEventTracker(StylingListFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
