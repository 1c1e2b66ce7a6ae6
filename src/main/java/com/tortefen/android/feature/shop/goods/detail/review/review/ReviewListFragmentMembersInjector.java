/*
 * Injects two dependencies into a ReviewListFragment by writing straight into its eventTracker and
 * featureChecker fields. Each method sets one field and returns nothing.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review;

import app.config.FeatureChecker;
import app.event.EventTracker;

public final class ReviewListFragmentMembersInjector {
  public static void injectFirstDependency(ReviewListFragment provider,
      EventTracker eventTracker) {
    provider.eventTracker = eventTracker;
  }

  public static void injectSecondDependency(ReviewListFragment provider,
      FeatureChecker featureFlagManager) {
    provider.featureChecker = featureFlagManager;
  }
}
