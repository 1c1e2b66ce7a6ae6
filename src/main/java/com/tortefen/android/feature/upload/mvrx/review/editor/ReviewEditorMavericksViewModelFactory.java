/*
 * Adapts ReviewEditorViewModelFactory to the MvRxViewModel.Factory interface, so a caller holding
 * only a MavericksState can get a ReviewEditorViewModel. createProvider wraps one adapter in a
 * Dagger provider that returns that same instance on every get.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class ReviewEditorMavericksViewModelFactory implements MvRxViewModel.Factory {
  private final ReviewEditorViewModelFactory factory;

  ReviewEditorMavericksViewModelFactory(ReviewEditorViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<?> createProvider(ReviewEditorViewModelFactory factory) {
    return InstanceFactory.create(new ReviewEditorMavericksViewModelFactory(factory));
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    // The cast throws ClassCastException for any state that is not a ReviewEditorState.
    return createViewModel((ReviewEditorState) state);
  }

  public ReviewEditorViewModel createViewModel(ReviewEditorState state) {
    return factory.createInstance(state);
  }
}
