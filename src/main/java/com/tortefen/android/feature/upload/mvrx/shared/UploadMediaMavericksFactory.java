/*
 * Lets a generic MvRxViewModel.Factory caller build a ReviewReactionsViewModel: create narrows the
 * incoming MavericksState to ReviewReactionsState and passes it to the wrapped
 * UploadMediaViewModelFactory.
 */
package com.tortefen.android.feature.upload.mvrx.shared;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class UploadMediaMavericksFactory implements MvRxViewModel.Factory {
  private final UploadMediaViewModelFactory factory;

  UploadMediaMavericksFactory(UploadMediaViewModelFactory factory) {
    this.factory = factory;
  }

  public static javax.inject.Provider<?> provider(UploadMediaViewModelFactory factory) {
    return dagger.internal.InstanceFactory.create(new UploadMediaMavericksFactory(factory));
  }

  // Casts the given state to this screen's state type and delegates to the typed factory.
  @Override
  public MvRxViewModel create(MavericksState viewModelContext) {
    // A state of any other type makes this cast throw ClassCastException before any view model is
    // built.
    ReviewReactionsState state = (ReviewReactionsState) viewModelContext;
    return createViewModel(state);
  }

  public ReviewReactionsViewModel createViewModel(ReviewReactionsState state) {
    return factory.get(state);
  }
}
