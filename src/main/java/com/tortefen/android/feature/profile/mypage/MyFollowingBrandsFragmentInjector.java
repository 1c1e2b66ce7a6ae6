/*
 * Writes the given ActionViewModel.ViewModelFactory into the fragment's koreFactory field,
 * directly from the same package.
 */
package com.tortefen.android.feature.profile.mypage;

import com.tortefen.android.feature.shared.ActionViewModel;

public final class MyFollowingBrandsFragmentInjector {
  public static void injectViewModelFactory(MyFollowingBrandsFragment instance,
      ActionViewModel.ViewModelFactory viewModelFactory) {
    instance.koreFactory = viewModelFactory;
  }
}
