/*
 * Holds the injected map of view-model classes to factories and returns the factory for a Kotlin
 * class, looked up by its Java class.
 */
package com.tortefen.android.mavericks

import com.airbnb.mvrx.MvRxState
import kotlin.reflect.KClass

class ViewModelFactoryProvider(
  private val viewModelFactories: Map<Class<out MvRxViewModel<*>>, @JvmSuppressWildcards MvRxViewModel.Factory<*, *>>
) {
  @Suppress("UNCHECKED_CAST")
  fun <VM : MvRxViewModel<S>, S : MvRxState> getFactory(viewModelClass: KClass<VM>): MvRxViewModel.Factory<VM, S> =
    viewModelFactories[viewModelClass.java] as MvRxViewModel.Factory<VM, S>
}
