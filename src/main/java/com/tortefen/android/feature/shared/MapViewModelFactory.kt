/*
 * Creates view models by looking up the injected Provider stored under the requested class.
 */
package com.tortefen.android.feature.shared

import javax.inject.Provider

class MapViewModelFactory(private val kores: Map<Class<out ActionViewModel<*, *>>, Provider<ActionViewModel<*, *>>>) :
        ActionViewModel.ViewModelFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ActionViewModel<*, *>> createViewModel(modelClass: Class<T>): T {
        // The lookup matches the class key exactly, so a subclass of a registered class finds no
        // entry.
        return kores[modelClass]?.get() as T
    }
}
