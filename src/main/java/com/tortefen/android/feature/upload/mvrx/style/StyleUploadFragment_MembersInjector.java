package com.tortefen.android.feature.upload.mvrx.style;

import com.tortefen.android.state.SelectedMediaStore;
import com.tortefen.android.cart.AppPreferences;

/** A members injector for {@link StyleUploadFragment}. */
public final class StyleUploadFragment_MembersInjector {
  /**
   * Holds no state; injection happens only through the static methods below.
   */
  public StyleUploadFragment_MembersInjector() {}

  /**
   * Injects the given {@link StyleUploadFragment}'s {@code eventTracker}.
   */

  public static void injectEventTracker(StyleUploadFragment instance, app.event.EventTracker eventTracker) {
    // Plain field write with no null check, so a null argument is stored as is.
    instance.eventTracker = eventTracker;
  }

  /**
   * Injects the given {@link StyleUploadFragment}'s {@code sharePreferenceManager}.
   */

  public static void injectSharePreferenceManager(StyleUploadFragment instance, AppPreferences sharePreferenceManager) {
    // Overwrites any earlier value, so calling twice keeps only the last instance.
    instance.sharePreferenceManager = sharePreferenceManager;
  }

  /**
   * Injects the given {@link StyleUploadFragment}'s {@code uploadManager}.
   */

  public static void injectUploadManager(StyleUploadFragment instance, SelectedMediaStore uploadManager) {
    // The SelectedMediaStore goes into the field named uploadManager.
    instance.uploadManager = uploadManager;
  }
}
