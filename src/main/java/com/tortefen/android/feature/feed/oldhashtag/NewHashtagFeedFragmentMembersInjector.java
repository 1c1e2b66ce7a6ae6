/*
 * Static setters that write a dropout tracker and an ActionViewModel.ViewModelFactory into
 * NewHashtagFeedFragment's fields; each method sets only its own field, so call order does not
 * matter.
 */
package com.tortefen.android.feature.feed.oldhashtag;

import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.feature.shared.ActionViewModel.ViewModelFactory;

public final class NewHashtagFeedFragmentMembersInjector {
  public static void injectDropoutTracker(NewHashtagFeedFragment instance,
      AppDropoutTracker appDropoutTracker) {
    instance.appDropoutTracker = appDropoutTracker;
  }

  public static void injectAnalytics(NewHashtagFeedFragment instance,
      ViewModelFactory koreFactory) {
    instance.koreFactory = koreFactory;
  }
}
