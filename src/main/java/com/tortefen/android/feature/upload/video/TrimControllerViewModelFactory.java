/*
 * Adapts TrimControllerFactory to MvRxViewModel.Factory. create casts the generic state to
 * VideoCoverSelectState and calls createController, which yields a VideoCoverSelectViewModel.
 */
package com.tortefen.android.feature.upload.video;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TrimControllerViewModelFactory
    implements com.tortefen.android.mavericks.MvRxViewModel.Factory {
  private final TrimControllerFactory trimControllerFactory;

  TrimControllerViewModelFactory(TrimControllerFactory trimControllerFactory) {
    this.trimControllerFactory = trimControllerFactory;
  }

  /**
   * InstanceFactory wraps the single adapter built here, so every get on the returned provider
   * yields that same object.
   */
  public static Provider<?> create(TrimControllerFactory trimControllerFactory) {
    return InstanceFactory.create(new TrimControllerViewModelFactory(trimControllerFactory));
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    // Other state types throw ClassCastException.
    return createViewModel((VideoCoverSelectState) state);
  }

  public VideoCoverSelectViewModel createViewModel(VideoCoverSelectState state) {
    return trimControllerFactory.createController(state);
  }
}
