/*
 * Dagger factory that wraps the ImageUploadApi provider's value in a new ImageShareRepository on
 * each get().
 */
package com.tortefen.android.repository;

import app.api.ImageUploadApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFactory
  implements Factory<ImageShareRepository>
{
  private final Provider<ImageUploadApi> imageUploadApiProvider;

  public StoreFactory(Provider<ImageUploadApi> imageUploadApiProvider)
  {
    this.imageUploadApiProvider = imageUploadApiProvider;
  }

  public static StoreFactory create(Provider<ImageUploadApi> imageUploadApiProvider)
  {
    return new StoreFactory(imageUploadApiProvider);
  }

  /**
   * Direct construction for callers that already hold an ImageUploadApi.
   */
  public static ImageShareRepository newInstance(ImageUploadApi imageUploadApi)
  {
    return new ImageShareRepository(imageUploadApi);
  }

  @Override
  public ImageShareRepository get()
  {
    return newInstance(this.imageUploadApiProvider.get());
  }
}
