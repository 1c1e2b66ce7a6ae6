/*
 * Sets the EventTracker and InstagramSharer fields of an existing EarthDayEventDialogFragment
 * through two static setters that write each field directly.
 */
package com.tortefen.android.feature.main.marketingevents;

import app.event.EventTracker;
import com.tortefen.android.sharer.instagram.InstagramSharer;

public final class EarthDayEventDialogFragmentMembersInjector {
  public static void injectEventTracker(EarthDayEventDialogFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * Independent of injectEventTracker, so the two setters may run in either order.
   */
  public static void injectInstagramSharer(EarthDayEventDialogFragment instance,
      InstagramSharer instagramSharer) {
    instance.instagramSharer = instagramSharer;
  }
}
