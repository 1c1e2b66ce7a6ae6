/*
 * Property delegate provider for Mavericks fragments that want a view model holding UserState,
 * parallel to the StyleDetailState and StyleReactionsState delegates. provideDelegate returns
 * Mavericks' Lazy, and the view model is built through viewModelProvider, such as
 * StyleViewModelFactory, only when first read.
 */
package com.tortefen.android.feature.style.detail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.tortefen.android.user.UserState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Hands out a lazy view model keyed by the view model class name.
class StyleViewModelDelegate<VM : MavericksViewModel<UserState>, FRAGMENT>(
    private val viewModelClass: KClass<VM>,
    private val keyed: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, UserState>) -> VM,
    private val viewModelKClass: KClass<VM>
) : MavericksDelegateProvider<FRAGMENT, VM>() where FRAGMENT : Fragment, FRAGMENT : MavericksView {
    override operator fun provideDelegate(
        thisRef: FRAGMENT,
        property: KProperty<*>
    ): Lazy<VM> {
        // The key comes from viewModelKClass, while viewModelClass decides the type created. keyed
        // passes through unchanged.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { viewModelKClass.java.name },
            UserState::class,
            keyed,
            viewModelProvider
        )
    }
}
