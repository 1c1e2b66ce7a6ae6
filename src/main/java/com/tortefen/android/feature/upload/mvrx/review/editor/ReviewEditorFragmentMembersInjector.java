/*
 * Assigns dependencies onto package-visible fields of a ReviewEditorFragment, with one static
 * method for each field. Each method writes its argument straight into the given instance and does
 * no null check. The fragment must therefore already exist, and these calls must happen before any
 * fragment code reads those fields. The methods are independent of each other, so the order in
 * which they run does not matter.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor;

import com.tortefen.android.feature.upload.UploadDraftStorage;
import com.tortefen.android.shared.utils.ScreenHeightProvider;
import com.tortefen.android.state.SelectedMediaStore;

import app.config.FeatureChecker;
import app.event.EventTracker;

public final class ReviewEditorFragmentMembersInjector {
  public static void injectViewModelFactory(ReviewEditorFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectAnalytics(ReviewEditorFragment instance, FeatureChecker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectUtils(ReviewEditorFragment instance, ScreenHeightProvider screenUtilsManager) {
    instance.screenUtilsManager = screenUtilsManager;
  }

  public static void injectUploadRepository(ReviewEditorFragment instance,
      UploadDraftStorage uploadDraftStore) {
    instance.uploadDraftStore = uploadDraftStore;
  }

  public static void injectNavigator(ReviewEditorFragment instance, SelectedMediaStore uploadManager) {
    instance.uploadManager = uploadManager;
  }
}
