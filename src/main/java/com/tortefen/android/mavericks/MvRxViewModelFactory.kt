/*
 * Mavericks factory that finds the hosting fragment or activity and takes its injected
 * ViewModelFactoryProvider. It asks that provider for the Factory registered for viewModelClass
 * and creates the view model from the given state. It returns null when the host is not one of the
 * known base classes or when the factory cast fails.
 */
package com.tortefen.android.mavericks

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.ViewModelContext
import kotlin.reflect.KClass

abstract class MvRxViewModelFactory<VM : MvRxViewModel<S>, S : MvRxState>(private val viewModelClass: KClass<out MvRxViewModel<S>>) :
  MavericksViewModelFactory<VM, S> {

  @Suppress("UNCHECKED_CAST")
  override fun create(viewModelContext: ViewModelContext, state: S): VM? =
    when (viewModelContext) {
      is FragmentViewModelContext -> {
        // Only fragments extending one of these three bases carry a provider; any other fragment
        // gives null.
        val viewModelFactoryProvider = when (val fragment = viewModelContext.fragment) {
          is BaseMavericksFragment<*> -> fragment.viewModelFactoryProvider
          is BaseMvRxDrawer -> fragment.viewModelFactoryProvider
          is BaseMvRxBottomSheet -> fragment.viewModelFactoryProvider
          else -> null
        }
        (viewModelFactoryProvider?.getFactory(viewModelClass) as? MvRxViewModel.Factory<VM, S>)
          ?.create(state)
      }
      is ActivityViewModelContext -> {
        // The activity's provider is lateinit, so it must be injected before this call runs.
        when (val activity = viewModelContext.activity) {
          is BaseMvRxActivity -> (activity.viewModelFactoryProvider.getFactory(viewModelClass) as? MvRxViewModel.Factory<VM, S>)?.create(state)
          else -> null
        }
      }
    }
}
