/*
 * Hands a ViewModelFactoryProvider to an existing BaseMvRxActivity by assigning the activity's
 * viewModelFactoryProvider field directly.
 */
package com.tortefen.android.mavericks;

public final class MavericksActivityMembersInjector {

  public static void injectViewModelFactory(BaseMvRxActivity instance,
      ViewModelFactoryProvider viewModelFactory) {
    instance.viewModelFactoryProvider = viewModelFactory;
  }
}
