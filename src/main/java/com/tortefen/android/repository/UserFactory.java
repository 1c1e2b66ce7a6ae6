/*
 * Dagger factory that produces a new VideoUploadRepository from the VideoUploadService provider on
 * every get().
 */
package com.tortefen.android.repository;

import app.api.VideoUploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFactory
  implements Factory<VideoUploadRepository>
{
  /**
   * Resolved only inside get().
   */
  private final Provider<VideoUploadService> videoUploadServiceProvider;

  public UserFactory(Provider<VideoUploadService> videoUploadServiceProvider)
  {
    this.videoUploadServiceProvider = videoUploadServiceProvider;
  }

  public static UserFactory create(Provider<VideoUploadService> videoUploadServiceProvider)
  {
    return new UserFactory(videoUploadServiceProvider);
  }

  /**
   * Skips the provider when a VideoUploadService is already in hand.
   */
  public static VideoUploadRepository newInstance(VideoUploadService videoUploadService)
  {
    return new VideoUploadRepository(videoUploadService);
  }

  @Override
  public VideoUploadRepository get()
  {
    return newInstance(this.videoUploadServiceProvider.get());
  }
}
