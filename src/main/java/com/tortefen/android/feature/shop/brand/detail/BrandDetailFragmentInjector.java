/*
 * Static setters that give a BrandDetailFragment a FeatureChecker and an EventTracker by direct
 * field assignment.
 */
package com.tortefen.android.feature.shop.brand.detail;

import app.config.FeatureChecker;
import app.event.EventTracker;


public final class BrandDetailFragmentInjector {
  /**
   * Stores the FeatureChecker in configProvider.
   */
  public static void injectAnalytics(BrandDetailFragment instance,
      FeatureChecker configProvider) {
    instance.configProvider = configProvider;
  }

  public static void injectImageLoader(BrandDetailFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
