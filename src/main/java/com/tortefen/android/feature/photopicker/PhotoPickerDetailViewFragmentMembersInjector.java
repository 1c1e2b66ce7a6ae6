/*
 * Stores a PhotoPickerViewModel, passed as koreProvider, into a PhotoPickerDetailViewFragment's
 * kore field.
 */
package com.tortefen.android.feature.photopicker;

public final class PhotoPickerDetailViewFragmentMembersInjector {
  public static void injectPresenter(PhotoPickerDetailViewFragment instance,
      PhotoPickerViewModel koreProvider) {
    instance.kore = koreProvider;
  }
}
