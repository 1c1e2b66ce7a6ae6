/*
 * Injects a ViewModelFactoryProvider into any BaseMavericksFragment, whatever its view binding
 * type, by writing the fragment's viewModelFactoryProvider field directly.
 */
package com.tortefen.android.mavericks;

import androidx.viewbinding.ViewBinding;

public final class MavericksFragmentMembersInjector<VIEW_BINDING extends ViewBinding> {

  public static <VIEW_BINDING extends ViewBinding> void injectViewModelFactory(BaseMavericksFragment<VIEW_BINDING> instance,
      ViewModelFactoryProvider viewModelFactory) {
    instance.viewModelFactoryProvider = viewModelFactory;
  }
}
