/*
 * Static setters that assign an EventTracker and an ActionViewModel.ViewModelFactory to fields of
 * Old_HashtagFeedActivity; the two touch separate fields and can run in either order.
 */
package com.tortefen.android.feature.feed.oldhashtag;

import app.event.EventTracker;

import com.tortefen.android.feature.shared.ActionViewModel.ViewModelFactory;

public final class OldHashtagFeedActivityMembersInjector {
  public static void injectEventBus(Old_HashtagFeedActivity instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectAnalytics(Old_HashtagFeedActivity instance,
      ViewModelFactory koreFactory) {
    instance.koreFactory = koreFactory;
  }
}
