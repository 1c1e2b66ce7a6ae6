/*
 * Fills a PhotoPickerFragment's photoPickerKore with a PhotoPickerViewModel and its uploadManager
 * with a SelectedMediaStore, using two independent static setters.
 */
package com.tortefen.android.feature.photopicker;

import com.tortefen.android.state.SelectedMediaStore;

public final class PhotoPickerFragmentMembersInjector {
  public static void injectPresenter(PhotoPickerFragment instance, PhotoPickerViewModel photoPicker) {
    instance.photoPickerKore = photoPicker;
  }

  public static void injectPhotoEditor(PhotoPickerFragment instance,
      SelectedMediaStore uploadManager) {
    instance.uploadManager = uploadManager;
  }
}
