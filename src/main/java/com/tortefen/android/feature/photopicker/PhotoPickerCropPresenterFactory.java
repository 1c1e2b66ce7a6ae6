/*
 * Builds PhotoPickerRepository instances for Dagger: get pulls a StickersRepository from the held
 * Provider and passes it to newInstance, which calls the repository constructor. No instance is
 * cached, so each get call yields a new repository.
 */
package com.tortefen.android.feature.photopicker;

import com.tortefen.android.repository.StickersRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhotoPickerCropPresenterFactory implements Factory<PhotoPickerRepository> {
  /**
   * Queried on every get call; whether the StickersRepository it returns is shared is up to the
   * provider.
   */
  private final Provider<StickersRepository> provider;

  public PhotoPickerCropPresenterFactory(Provider<StickersRepository> provider) {
    this.provider = provider;
  }

  @Override
  public PhotoPickerRepository get() {
    return newInstance(provider.get());
  }

  public static PhotoPickerCropPresenterFactory create(
      Provider<StickersRepository> provider) {
    return new PhotoPickerCropPresenterFactory(provider);
  }

  /**
   * Lets a caller that already holds a StickersRepository build the repository without a Provider.
   */
  public static PhotoPickerRepository newInstance(StickersRepository stickerRepository) {
    return new PhotoPickerRepository(stickerRepository);
  }
}
