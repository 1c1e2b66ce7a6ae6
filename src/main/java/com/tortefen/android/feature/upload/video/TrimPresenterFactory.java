/*
 * Creates VideoEditViewModel instances by pairing the given VideoEditState with a
 * VideoMetadataLoader taken from its provider on each createPresenter call. newInstance does the
 * construction, and TrimViewModelFactory reaches it through createPresenter.
 */
package com.tortefen.android.feature.upload.video;

import javax.inject.Provider;

public final class TrimPresenterFactory {
  private final Provider<VideoMetadataLoader> videoMetadataLoaderProvider;

  public TrimPresenterFactory(Provider<VideoMetadataLoader> videoMetadataLoaderProvider) {
    this.videoMetadataLoaderProvider = videoMetadataLoaderProvider;
  }

  public VideoEditViewModel createPresenter(VideoEditState state) {
    return newInstance(state, videoMetadataLoaderProvider.get());
  }

  public static TrimPresenterFactory create(Provider<VideoMetadataLoader> videoMetadataLoaderProvider) {
    return new TrimPresenterFactory(videoMetadataLoaderProvider);
  }

  /**
   * Parameter order follows the VideoEditViewModel constructor.
   */
  public static VideoEditViewModel newInstance(VideoEditState state, VideoMetadataLoader videoMetadataLoader) {
    return new VideoEditViewModel(state, videoMetadataLoader);
  }
}
