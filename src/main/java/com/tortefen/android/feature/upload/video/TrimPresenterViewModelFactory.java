/*
 * Adapts VideoUploadPresenterFactory to MvRxViewModel.Factory. create casts the generic state to
 * VideoPickState, and createViewModel passes it to createPresenter, which builds a
 * VideoPickViewModel.
 */
package com.tortefen.android.feature.upload.video;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class TrimPresenterViewModelFactory
    implements com.tortefen.android.mavericks.MvRxViewModel.Factory {
  private final VideoUploadPresenterFactory videoUploadPresenterFactory;

  TrimPresenterViewModelFactory(VideoUploadPresenterFactory videoUploadPresenterFactory) {
    this.videoUploadPresenterFactory = videoUploadPresenterFactory;
  }

  public VideoPickViewModel createViewModel(VideoPickState state) {
    return videoUploadPresenterFactory.createPresenter(state);
  }

  @Override
  public MvRxViewModel create(MavericksState state) {
    // A state of another type throws ClassCastException here.
    return createViewModel((VideoPickState) state);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so the returned provider always hands back that same
   * object.
   */
  public static Provider<?> create(
      VideoUploadPresenterFactory videoUploadPresenterFactory) {
    return InstanceFactory.create(
        new TrimPresenterViewModelFactory(videoUploadPresenterFactory));
  }
}
