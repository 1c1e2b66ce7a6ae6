/*
 * Dagger Factory that builds a VideoThumbnailExtractor from a Context and a
 * MediaMetadataRetriever. get queries both providers on each call, context first, and passes the
 * results to newInstance. It takes the same inputs as VideoFrameLoaderFactory but yields a
 * different type.
 */
package com.tortefen.android.feature.upload.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoMetadataLoaderFactory implements Factory<VideoThumbnailExtractor> {
  private final Provider<Context> contextProvider;

  /**
   * Whether extractors share a retriever depends on how this provider is bound.
   */
  private final Provider<MediaMetadataRetriever> retrieverProvider;

  public VideoMetadataLoaderFactory(
      Provider<Context> contextProvider, Provider<MediaMetadataRetriever> retrieverProvider) {
    this.contextProvider = contextProvider;
    this.retrieverProvider = retrieverProvider;
  }

  @Override
  public VideoThumbnailExtractor get() {
    return newInstance(contextProvider.get(), retrieverProvider.get());
  }

  public static VideoMetadataLoaderFactory create(
      Provider<Context> contextProvider, Provider<MediaMetadataRetriever> retrieverProvider) {
    return new VideoMetadataLoaderFactory(contextProvider, retrieverProvider);
  }

  public static VideoThumbnailExtractor newInstance(Context context, MediaMetadataRetriever retriever) {
    return new VideoThumbnailExtractor(context, retriever);
  }
}
