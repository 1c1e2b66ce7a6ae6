/*
 * Adapts StyleUploadViewModelFactory to the MvRxViewModel.Factory interface. The generic create
 * casts the incoming state to StyleUploadState and hands it to the wrapped factory, which builds
 * the StyleUploadViewModel.
 */
package com.tortefen.android.feature.upload.mvrx.style;

import com.airbnb.mvrx.MavericksState;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class StyleUploadViewModelAssistedFactory
    implements com.tortefen.android.mavericks.MvRxViewModel.Factory {

  private final StyleUploadViewModelFactory factory;

  StyleUploadViewModelAssistedFactory(StyleUploadViewModelFactory factory) {
    this.factory = factory;
  }

  public static Provider<?> create(
      StyleUploadViewModelFactory factory) {
    return InstanceFactory.create(new StyleUploadViewModelAssistedFactory(factory));
  }

  @Override
  public com.tortefen.android.mavericks.MvRxViewModel create(MavericksState state) {
    // A state of any other type fails here with ClassCastException.
    return createViewModel((StyleUploadState) state);
  }

  public StyleUploadViewModel createViewModel(StyleUploadState uploadState) {
    return factory.createViewModel(uploadState);
  }
}
