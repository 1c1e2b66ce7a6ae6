/*
 * Dagger Factory that builds a VideoMetadataLoader from a Context and a MediaMetadataRetriever.
 * get asks both providers once per call, context first, and passes the results to newInstance, so
 * each get returns a new loader.
 */
package com.tortefen.android.feature.upload.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoFrameLoaderFactory implements Factory<VideoMetadataLoader> {
  private final Provider<Context> contextProvider;

  /**
   * Whether loaders share one retriever depends on how this provider is bound.
   */
  private final Provider<MediaMetadataRetriever> retrieverProvider;

  public VideoFrameLoaderFactory(
      Provider<Context> contextProvider, Provider<MediaMetadataRetriever> retrieverProvider) {
    this.contextProvider = contextProvider;
    this.retrieverProvider = retrieverProvider;
  }

  @Override
  public VideoMetadataLoader get() {
    return newInstance(contextProvider.get(), retrieverProvider.get());
  }

  public static VideoFrameLoaderFactory create(
      Provider<Context> contextProvider, Provider<MediaMetadataRetriever> retrieverProvider) {
    return new VideoFrameLoaderFactory(contextProvider, retrieverProvider);
  }

  /**
   * Argument order matches the VideoMetadataLoader constructor.
   */
  public static VideoMetadataLoader newInstance(Context context, MediaMetadataRetriever retriever) {
    return new VideoMetadataLoader(context, retriever);
  }
}
