/*
 * Injects a ViewModelFactoryProvider into a BaseMvRxDrawer by setting its viewModelFactoryProvider
 * field directly.
 */
package com.tortefen.android.mavericks;

public final class MvRxDrawerMembersInjector {

  public static void injectViewModelFactory(BaseMvRxDrawer instance,
      ViewModelFactoryProvider viewModelFactory) {
    instance.viewModelFactoryProvider = viewModelFactory;
  }
}
