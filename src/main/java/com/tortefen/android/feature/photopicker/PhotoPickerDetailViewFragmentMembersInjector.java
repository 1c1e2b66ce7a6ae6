package com.tortefen.android.feature.photopicker;

/**
 * koreProvider receives the PhotoPickerViewModel itself, with no Provider wrapper.
 */
public final class PhotoPickerDetailViewFragmentMembersInjector implements c.a<PhotoPickerDetailViewFragment> {
  public static void injectPresenter(PhotoPickerDetailViewFragment instance,
      PhotoPickerViewModel koreProvider) {
    instance.koreProvider = koreProvider;
  }
}
