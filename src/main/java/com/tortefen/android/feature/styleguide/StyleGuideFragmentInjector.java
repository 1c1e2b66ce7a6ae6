package com.tortefen.android.feature.styleguide;

import com.tortefen.android.analytics.AnalyticManager;

public final class StyleGuideFragmentInjector {
  /**
   * Both methods assign a fragment field directly. Nothing is checked, so null is stored as given.
   */
  public static void injectFactory(StyleGuideFragment instance, b.f.g.g_2 factory) {
    instance.factory = factory;
  }

  public static void injectAnalytics(StyleGuideFragment instance, AnalyticManager analytics) {
    instance.analytics = analytics;
  }
}
