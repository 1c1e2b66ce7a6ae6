/*
 * Writes the given event tracker straight into the fragment's eventTracker field and touches
 * nothing else on the fragment.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.guide;

public final class ReviewEditorGuideFragmentMembersInjector {
  public static void injectViewModelFactory(ReviewEditorGuideFragment instance,
      app.event.EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
