/*
 * Field setters for ShoppableLiveViewModel, called by ShoppableFragmentViewModelProvider after
 * construction: injectEventLogger stores a FeatureChecker in analyticsHelper and injectNavigator
 * stores a RemoteConfigManager in analyticsTracker.
 */
package com.tortefen.android.feature.shoppablelive;

import app.config.FeatureChecker;

import com.tortefen.android.config.RemoteConfigManager;

public final class ShoppableFragmentInjector {
  public static void injectEventLogger(ShoppableLiveViewModel instance,
      FeatureChecker analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectNavigator(ShoppableLiveViewModel instance,
      RemoteConfigManager analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
