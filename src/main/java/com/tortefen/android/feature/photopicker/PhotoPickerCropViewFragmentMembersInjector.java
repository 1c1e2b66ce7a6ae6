/*
 * Sets the eventTracker and kore fields of a PhotoPickerCropViewFragment through two static
 * setters that assign directly and may run in either order.
 */
package com.tortefen.android.feature.photopicker;

import app.event.EventTracker;

public final class PhotoPickerCropViewFragmentMembersInjector {
  public static void injectViewModelFactory(PhotoPickerCropViewFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectPresenter(PhotoPickerCropViewFragment instance,
      PhotoPickerViewModel kore) {
    instance.kore = kore;
  }
}
