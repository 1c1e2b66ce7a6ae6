/*
 * Static setters that write dependencies straight into a CommentDetailActivity's fields, one field
 * per method; each call overwrites the field with the value given, null included, and the methods
 * share no state, so they can run in any order.
 */
package com.tortefen.android.feature.feed.comment;

import app.config.FeatureChecker;
import app.event.EventTracker;
import app.user.store.UserStore;
import com.tortefen.android.config.RemoteConfigManager;

public final class CommentDetailActivityMembersInjector {
  public static void injectEventTracker(CommentDetailActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectLogger(CommentDetailActivity instance, FeatureChecker logger) {
    instance.logger = logger;
  }

  public static void injectAppPreferences(CommentDetailActivity instance,
      RemoteConfigManager appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectUserStore(CommentDetailActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
