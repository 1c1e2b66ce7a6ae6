/*
 * Creates VideoCoverSelectViewModel instances. createController takes the per-screen state and
 * combines it with a VideoMetadataLoader and a ThumbnailFileCreator pulled from their providers at
 * call time. It then forwards all three to newInstance. TrimControllerViewModelFactory calls
 * createController.
 */
package com.tortefen.android.feature.upload.video;

import javax.inject.Provider;

public final class TrimControllerFactory {
  private final Provider<VideoMetadataLoader> videoMetadataLoaderProvider;

  private final Provider<ThumbnailFileCreator> thumbnailFileCreatorProvider;

  public TrimControllerFactory(
      Provider<VideoMetadataLoader> videoMetadataLoaderProvider,
      Provider<ThumbnailFileCreator> thumbnailFileCreatorProvider) {
    this.videoMetadataLoaderProvider = videoMetadataLoaderProvider;
    this.thumbnailFileCreatorProvider = thumbnailFileCreatorProvider;
  }

  /**
   * Both providers are queried on every call, metadata loader first, so nothing is resolved at
   * construction.
   */
  public VideoCoverSelectViewModel createController(VideoCoverSelectState state) {
    return newInstance(
        state, videoMetadataLoaderProvider.get(), thumbnailFileCreatorProvider.get());
  }

  public static TrimControllerFactory create(
      Provider<VideoMetadataLoader> videoMetadataLoaderProvider,
      Provider<ThumbnailFileCreator> thumbnailFileCreatorProvider) {
    return new TrimControllerFactory(videoMetadataLoaderProvider, thumbnailFileCreatorProvider);
  }

  /**
   * Parameter order matches the VideoCoverSelectViewModel constructor.
   */
  public static VideoCoverSelectViewModel newInstance(
      VideoCoverSelectState state,
      VideoMetadataLoader videoMetadataLoader,
      ThumbnailFileCreator thumbnailFileCreator) {
    return new VideoCoverSelectViewModel(state, videoMetadataLoader, thumbnailFileCreator);
  }
}
