/*
 * Exposes a StyleReactionsState view model to a fragment as a delegated property: provideDelegate
 * runs when the property is declared, and Mavericks' delegate factory returns a Lazy that obtains
 * the instance through viewModelFactory on first access.
 */
package com.tortefen.android.feature.feed.beauty

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Provides a lazily created view model through the configured view model delegate factory.
 */
class BeautyStyleViewModelDelegate<T, VM : MavericksViewModel<StyleReactionsState>>(
    private val viewModelClass: KClass<VM>,
    private val keepState: Boolean,
    private val viewModelFactory: (MavericksStateFactory<VM, StyleReactionsState>) -> VM,
    private val keyClass: KClass<*>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
        // The key and state class here must match those in BeautyStyleViewModelFactory, because
        // both use keyClass's Java class name to find the stored view model.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(thisRef, property, viewModelClass,
            { keyClass.java.name },
            StyleReactionsState::class,
            keepState, viewModelFactory)
    }
}
