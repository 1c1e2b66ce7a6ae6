/*
 * Sets a fragment's eventTracker field directly, so that field must stay visible to this package.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.possible;

import app.event.EventTracker;

public final class MyReviewPossibleListFragmentMembersInjector {
  public static void injectEventTracker(MyReviewPossibleListFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
