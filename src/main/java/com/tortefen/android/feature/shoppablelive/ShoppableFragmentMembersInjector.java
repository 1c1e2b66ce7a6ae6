/*
 * A single static setter, injectImageLoader, stores a ViewModelFactory in the koreFactory field of
 * a ShoppableFragment.
 */
package com.tortefen.android.feature.shoppablelive;

import com.tortefen.android.feature.shared.ActionViewModel.ViewModelFactory;

public final class ShoppableFragmentMembersInjector {
  public static void injectImageLoader(ShoppableFragment instance,
      ViewModelFactory koreFactory) {
    instance.koreFactory = koreFactory;
  }
}
