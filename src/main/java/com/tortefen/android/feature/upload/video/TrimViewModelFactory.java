/*
 * Adapts TrimPresenterFactory to MvRxViewModel.Factory. create casts the generic state to
 * VideoEditState, and createViewModel forwards it to createPresenter, which returns a
 * VideoEditViewModel.
 */
package com.tortefen.android.feature.upload.video;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TrimViewModelFactory implements com.tortefen.android.mavericks.MvRxViewModel.Factory {
  private final TrimPresenterFactory trimPresenterFactory;

  TrimViewModelFactory(TrimPresenterFactory trimPresenterFactory) {
    this.trimPresenterFactory = trimPresenterFactory;
  }

  public static Provider<?> create(TrimPresenterFactory trimPresenterFactory) {
    // The InstanceFactory holds just this adapter and returns it from every get.
    return InstanceFactory.create(new TrimViewModelFactory(trimPresenterFactory));
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    // Other state types throw ClassCastException.
    return createViewModel((VideoEditState) state);
  }

  public VideoEditViewModel createViewModel(VideoEditState state) {
    return trimPresenterFactory.createPresenter(state);
  }
}
