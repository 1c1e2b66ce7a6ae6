/*
 * Dagger Factory that builds a VideoBucketLoader around a GetLocalVideosUseCase. The use case is
 * fetched from its provider on each get, so every call returns a new loader.
 */
package com.tortefen.android.feature.upload.video;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoLoaderFactory implements Factory<VideoBucketLoader> {
  private final Provider<GetLocalVideosUseCase> getLocalVideosUseCaseProvider;

  public VideoLoaderFactory(Provider<GetLocalVideosUseCase> getLocalVideosUseCaseProvider) {
    this.getLocalVideosUseCaseProvider = getLocalVideosUseCaseProvider;
  }

  @Override
  public VideoBucketLoader get() {
    return newInstance(getLocalVideosUseCaseProvider.get());
  }

  public static VideoLoaderFactory create(Provider<GetLocalVideosUseCase> getLocalVideosUseCaseProvider) {
    return new VideoLoaderFactory(getLocalVideosUseCaseProvider);
  }

  /**
   * Static, so a caller already holding the use case can build a loader without the provider.
   */
  public static VideoBucketLoader newInstance(GetLocalVideosUseCase getLocalVideosUseCase) {
    return new VideoBucketLoader(getLocalVideosUseCase);
  }
}
