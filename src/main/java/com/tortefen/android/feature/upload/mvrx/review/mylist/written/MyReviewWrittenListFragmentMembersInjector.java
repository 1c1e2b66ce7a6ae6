/*
 * Assigns the given EventTracker directly to the fragment's package-visible eventTracker field.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written;

import app.event.EventTracker;

public final class MyReviewWrittenListFragmentMembersInjector {
  public static void injectEventTracker(MyReviewWrittenListFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
