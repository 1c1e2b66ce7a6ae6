/*
 * Static setters that write an EventTracker into eventTracker and a ViewModelFactory into
 * koreFactory on a ShoppableVideoFragment, with no checks on the values passed.
 */
package com.tortefen.android.feature.shoppablelive;

import app.event.EventTracker;

import com.tortefen.android.feature.shared.ActionViewModel.ViewModelFactory;

public final class ShoppableVideoFragmentInjector {
  public static void injectEventLogger(ShoppableVideoFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectImageLoader(ShoppableVideoFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.koreFactory = viewModelFactory;
  }
}
