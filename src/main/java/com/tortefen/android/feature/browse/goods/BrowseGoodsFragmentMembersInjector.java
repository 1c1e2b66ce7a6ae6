/*
 * A single static setter that stores the given EventTracker in a BrowseGoodsFragment's
 * eventTracker field.
 */
package com.tortefen.android.feature.browse.goods;

import app.event.EventTracker;
import dagger.MembersInjector;

public final class BrowseGoodsFragmentMembersInjector {
  public static void injectAnalytics(BrowseGoodsFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
