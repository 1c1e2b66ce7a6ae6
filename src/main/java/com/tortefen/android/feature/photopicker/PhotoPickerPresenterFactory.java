/*
 * Supplies PhotoPickerViewModel objects for Dagger: get asks the held Provider for a
 * PhotoPickerRepository and hands it to newInstance, which constructs the view model. Nothing is
 * cached, so repeated get calls create separate view models.
 */
package com.tortefen.android.feature.photopicker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhotoPickerPresenterFactory implements Factory<PhotoPickerViewModel> {
  private final Provider<PhotoPickerRepository> provider;

  public PhotoPickerPresenterFactory(Provider<PhotoPickerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public PhotoPickerViewModel get() {
    return newInstance(provider.get());
  }

  public static PhotoPickerPresenterFactory create(Provider<PhotoPickerRepository> provider) {
    return new PhotoPickerPresenterFactory(provider);
  }

  /**
   * Direct construction path, also used by get once the repository is obtained.
   */
  public static PhotoPickerViewModel newInstance(PhotoPickerRepository photoPickerRepository) {
    return new PhotoPickerViewModel(photoPickerRepository);
  }
}
