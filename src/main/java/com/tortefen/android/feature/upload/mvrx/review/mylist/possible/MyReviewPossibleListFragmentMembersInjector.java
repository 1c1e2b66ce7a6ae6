package com.tortefen.android.feature.upload.mvrx.review.mylist.possible;

import app.event.g_2;

public final class MyReviewPossibleListFragmentMembersInjector implements c.a<MyReviewPossibleListFragment> {
  /**
   * Assigns the field directly, so eventTracker must stay visible within this package.
   */
  public static void injectEventTracker(MyReviewPossibleListFragment instance, g_2 eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
