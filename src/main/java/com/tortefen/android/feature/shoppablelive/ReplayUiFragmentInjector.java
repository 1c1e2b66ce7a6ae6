/*
 * Writes injected dependencies into ReplayUiFragment fields, one field per static method and no
 * validation: injectEventLogger sets analyticsLogger to a FeatureChecker, injectImageLoader sets
 * koreFactory, and injectAnalytics sets pageViewTracker.
 */
package com.tortefen.android.feature.shoppablelive;

import app.config.FeatureChecker;

import com.tortefen.android.analytics.LiveViewReporter;
import com.tortefen.android.feature.shared.ActionViewModel.ViewModelFactory;

public final class ReplayUiFragmentInjector {
  public static void injectEventLogger(ReplayUiFragment instance, FeatureChecker analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectImageLoader(ReplayUiFragment instance,
      ViewModelFactory koreFactory) {
    instance.koreFactory = koreFactory;
  }

  public static void injectAnalytics(ReplayUiFragment instance,
      LiveViewReporter pageViewTracker) {
    instance.pageViewTracker = pageViewTracker;
  }
}
