/*
 * Dagger Factory that builds a ThumbnailFileCreator from a File, a VideoFrameSource and a
 * BitmapSaver. get resolves all three providers on each call, in that order, and passes them to
 * newInstance, so every call returns a new creator. The static create is an equivalent way to
 * construct the factory.
 */
package com.tortefen.android.feature.upload.video;

import com.tortefen.common.BitmapSaver;
import com.tortefen.common.VideoFrameSource;
import dagger.internal.Factory;
import java.io.File;
import javax.inject.Provider;

public final class VideoSourceFactory implements Factory<ThumbnailFileCreator> {
  /**
   * The File comes from a provider, so which path it names is fixed by the binding, not here.
   */
  private final Provider<File> fileProvider;

  private final Provider<VideoFrameSource> videoFrameSourceProvider;

  private final Provider<BitmapSaver> bitmapSaverProvider;

  public VideoSourceFactory(
      Provider<File> fileProvider,
      Provider<VideoFrameSource> videoFrameSourceProvider,
      Provider<BitmapSaver> bitmapSaverProvider) {
    this.fileProvider = fileProvider;
    this.videoFrameSourceProvider = videoFrameSourceProvider;
    this.bitmapSaverProvider = bitmapSaverProvider;
  }

  @Override
  public ThumbnailFileCreator get() {
    return newInstance(
        fileProvider.get(), videoFrameSourceProvider.get(), bitmapSaverProvider.get());
  }

  public static VideoSourceFactory create(
      Provider<File> fileProvider,
      Provider<VideoFrameSource> videoFrameSourceProvider,
      Provider<BitmapSaver> bitmapSaverProvider) {
    return new VideoSourceFactory(fileProvider, videoFrameSourceProvider, bitmapSaverProvider);
  }

  public static ThumbnailFileCreator newInstance(
      File file, VideoFrameSource videoFrameSource, BitmapSaver bitmapSaver) {
    return new ThumbnailFileCreator(file, videoFrameSource, bitmapSaver);
  }
}
