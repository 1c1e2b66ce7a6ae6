/*
 * Sets a PhotoPickerStickerViewFragment's eventTracker and photoPickerKore fields through two
 * static setters, each a direct assignment with no null check.
 */
package com.tortefen.android.feature.photopicker;

import app.event.EventTracker;

public final class PhotoPickerStickerViewFragmentMembersInjector {
  public static void injectViewModelFactory(PhotoPickerStickerViewFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPresenter(PhotoPickerStickerViewFragment instance,
      PhotoPickerViewModel photoPickerKore) {
    instance.photoPickerKore = photoPickerKore;
  }
}
