/*
 * Returns a new JpegFileWriter on each get; the stateless factory itself is one shared instance.
 */
package com.tortefen.android.feature.upload.video;

import dagger.internal.Factory;

public final class VideoInfoFactory implements Factory<JpegFileWriter> {
  @Override
  public JpegFileWriter get() {
    return newInstance();
  }

  public static VideoInfoFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static JpegFileWriter newInstance() {
    return new JpegFileWriter();
  }

  /**
   * Loaded on the first getInstance call, so INSTANCE is created once and lazily.
   */
  private static final class InstanceHolder {
    private static final VideoInfoFactory INSTANCE = new VideoInfoFactory();
  }
}
