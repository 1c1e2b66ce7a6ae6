/*
 * Assigns a PhotoPickerViewModel to a PhotoPickerActivity's photoPickerKore field through a single
 * static setter.
 */
package com.tortefen.android.feature.photopicker;

public final class PhotoPickerActivityMembersInjector {
  public static void injectPresenter(PhotoPickerActivity instance,
      PhotoPickerViewModel photoPickerKore) {
    instance.photoPickerKore = photoPickerKore;
  }
}
