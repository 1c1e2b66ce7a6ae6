/*
 * Injects a ViewModelFactoryProvider into an existing BaseMvRxBottomSheet by assigning its
 * viewModelFactoryProvider field.
 */
package com.tortefen.android.mavericks;

public final class MvRxBottomSheetMembersInjector {

  public static void injectViewModelFactory(BaseMvRxBottomSheet instance,
      ViewModelFactoryProvider viewModelFactory) {
    instance.viewModelFactoryProvider = viewModelFactory;
  }
}
