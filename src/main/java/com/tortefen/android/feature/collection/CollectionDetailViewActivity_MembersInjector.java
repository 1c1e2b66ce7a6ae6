/*
 * Static setters that each write one dependency into a CollectionDetailViewActivity field: an
 * injector dispatcher, dropout and view-duration trackers, an event tracker and a user store. Each
 * writes the given value as is, with no null check, and none depends on another having run first.
 */
package com.tortefen.android.feature.collection;

import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.analytics2.ViewDurationTracker;

import app.event.EventTracker;
import app.user.store.UserStore;

import dagger.android.DispatchingAndroidInjector;

public final class CollectionDetailViewActivity_MembersInjector {

  /**
   * DispatchingAndroidInjector routes injection requests to the injectors registered for other
   * Android types.
   */
  public static void injectAndroidInjector(CollectionDetailViewActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectDropoutTracker(CollectionDetailViewActivity instance, AppDropoutTracker dropoutTracker) {
    instance.dropoutTracker = dropoutTracker;
  }

  public static void injectViewDurationTracker(CollectionDetailViewActivity instance, ViewDurationTracker viewDurationTracker) {
    instance.viewDurationTracker = viewDurationTracker;
  }

  public static void injectEventTracker(CollectionDetailViewActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectUserStore(CollectionDetailViewActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
