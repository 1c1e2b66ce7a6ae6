/*
 * Property delegate provider for Mavericks fragments whose view model holds StyleDetailState,
 * built like the StyleReactionsState delegate. provideDelegate returns Mavericks' Lazy, which
 * calls viewModelProvider, such as StyleDetailViewModelFactory, on first access.
 */
package com.tortefen.android.feature.style.detail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Hands out a lazy view model keyed by the view model class name.
class StyleDetailViewModelDelegate<VM : MavericksViewModel<StyleDetailState>, FRAGMENT>(
    private val viewModelClass: KClass<VM>,
    private val keyed: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, StyleDetailState>) -> VM,
    private val viewModelKClass: KClass<VM>
) : MavericksDelegateProvider<FRAGMENT, VM>() where FRAGMENT : Fragment, FRAGMENT : MavericksView {
    override operator fun provideDelegate(
        thisRef: FRAGMENT,
        property: KProperty<*>
    ): Lazy<VM> {
        // The key is viewModelKClass's Java class name, not the property name, so delegates given
        // the same class resolve to the same key. viewModelClass decides the type created.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { viewModelKClass.java.name },
            StyleDetailState::class,
            keyed,
            viewModelProvider
        )
    }
}
