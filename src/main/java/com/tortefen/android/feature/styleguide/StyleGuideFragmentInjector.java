/*
 * Static setters that write StyleGuideFragment fields: injectFactory stores the EventTracker and
 * injectAnalytics stores the AppPreferences.
 */
package com.tortefen.android.feature.styleguide;

import app.event.EventTracker;
import com.tortefen.android.cart.AppPreferences;

public final class StyleGuideFragmentInjector {
  public static void injectFactory(StyleGuideFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectAnalytics(StyleGuideFragment instance, AppPreferences sharedPreferenceManager) {
    instance.sharedPreferenceManager = sharedPreferenceManager;
  }
}
