/*
 * Writes dependencies straight into StoreBrandsFragment fields, one static method per field.
 */
package com.tortefen.android.feature.shop.brand.list;

import com.tortefen.android.analytics.AppDropoutTracker;
import com.tortefen.android.feature.shared.ActionViewModel;

public final class StoreBrandsFragmentInjector {
  public static void injectViewModelFactory(StoreBrandsFragment instance,
      ActionViewModel.ViewModelFactory viewModelFactory) {
    // Plain field assignment with no null check. The target field must be reachable from this
    // package.
    instance.koreFactory = viewModelFactory;
  }

  public static void injectDropoutTracker(StoreBrandsFragment instance,
      AppDropoutTracker dropoutTracker) {
    instance.appDropoutTracker = dropoutTracker;
  }
}
