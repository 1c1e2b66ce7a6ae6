/*
 * Creates VideoPickViewModel instances. createPresenter pairs the given VideoPickState with a
 * GetLocalVideosUseCase and a VideoBucketLoader pulled from their providers on each call, then
 * forwards them to newInstance. TrimPresenterViewModelFactory reaches this through
 * createPresenter.
 */
package com.tortefen.android.feature.upload.video;

import javax.inject.Provider;

public final class VideoUploadPresenterFactory {
  private final Provider<GetLocalVideosUseCase> getLocalVideosUseCaseProvider;

  /**
   * A VideoBucketLoader can itself be built on a GetLocalVideosUseCase, so whether the two share
   * one use case depends on the bindings.
   */
  private final Provider<VideoBucketLoader> videoBucketLoaderProvider;

  public VideoUploadPresenterFactory(
      Provider<GetLocalVideosUseCase> getLocalVideosUseCaseProvider,
      Provider<VideoBucketLoader> videoBucketLoaderProvider) {
    this.getLocalVideosUseCaseProvider = getLocalVideosUseCaseProvider;
    this.videoBucketLoaderProvider = videoBucketLoaderProvider;
  }

  public VideoPickViewModel createPresenter(VideoPickState state) {
    return newInstance(
        state, getLocalVideosUseCaseProvider.get(), videoBucketLoaderProvider.get());
  }

  public static VideoUploadPresenterFactory create(
      Provider<GetLocalVideosUseCase> getLocalVideosUseCaseProvider,
      Provider<VideoBucketLoader> videoBucketLoaderProvider) {
    return new VideoUploadPresenterFactory(getLocalVideosUseCaseProvider, videoBucketLoaderProvider);
  }

  /**
   * Argument order matches the VideoPickViewModel constructor.
   */
  public static VideoPickViewModel newInstance(
      VideoPickState state,
      GetLocalVideosUseCase getLocalVideosUseCase,
      VideoBucketLoader videoBucketLoader) {
    return new VideoPickViewModel(state, getLocalVideosUseCase, videoBucketLoader);
  }
}
