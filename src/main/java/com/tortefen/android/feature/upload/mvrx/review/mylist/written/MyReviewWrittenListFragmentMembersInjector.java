package com.tortefen.android.feature.upload.mvrx.review.mylist.written;

import app.event.g_2;

public final class MyReviewWrittenListFragmentMembersInjector implements c.a<MyReviewWrittenListFragment> {
  /**
   * Assigns the field directly, so eventTracker must stay visible within this package.
   */
  public static void injectEventTracker(MyReviewWrittenListFragment instance, g_2 eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
