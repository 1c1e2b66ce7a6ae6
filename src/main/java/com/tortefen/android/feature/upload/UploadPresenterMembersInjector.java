/*
 * Static helpers that set UploadViewModel's injected fields; UploadPresenterFactory calls all
 * three right after construction. Each one writes the field named in its body; for example,
 * injectTagHelper writes to analyticsLogger.
 */
package com.tortefen.android.feature.upload;

import app.config.FeatureChecker;
import app.event.EventTracker;


public final class UploadPresenterMembersInjector {
  public static void injectAnalytics(UploadViewModel instance, EventTracker analytics) {
    instance.eventTracker = analytics;
  }

  public static void injectTagHelper(UploadViewModel instance, FeatureChecker tagHelper) {
    instance.analyticsLogger = tagHelper;
  }

  public static void injectRepository(UploadViewModel instance, UploadDraftStorage repository) {
    instance.navigator = repository;
  }
}
