package com.tortefen.android.feature.upload.mvrx.review.editor.guide;

public final class ReviewEditorGuideFragmentMembersInjector {
  /**
   * Writes the given tracker straight into the fragment's eventTracker field.
   */
  public static void injectViewModelFactory(ReviewEditorGuideFragment instance,
      b.f.g.g_2 eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
