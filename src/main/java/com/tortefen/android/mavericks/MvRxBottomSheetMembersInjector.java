package com.tortefen.android.mavericks;

public final class MvRxBottomSheetMembersInjector implements c.a<BaseMvRxBottomSheet> {

  /**
   * Writes the field directly and replaces any earlier value; null is stored as given.
   */
  public static void injectViewModelFactory(BaseMvRxBottomSheet instance,
      ViewModelFactoryProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
