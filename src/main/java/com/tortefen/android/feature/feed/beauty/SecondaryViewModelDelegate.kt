/*
 * Provides a fragment's lazy view-model delegate for a view model whose state is UserState. When
 * the property is declared, provideDelegate passes the view model class, key, state class,
 * keepState and factory to Mavericks' viewModelDelegateFactory and returns the lazy value it
 * makes.
 */
package com.tortefen.android.feature.feed.beauty

import androidx.fragment.app.Fragment

import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel

import com.tortefen.android.user.UserState

import kotlin.reflect.KClass
import kotlin.reflect.KProperty

private class SecondaryViewModelDelegate<T, VM : MavericksViewModel<UserState>>(
    private val viewModelClass: KClass<VM>,
    private val keepState: Boolean,
    private val viewModelFactory: (MavericksStateFactory<VM, UserState>) -> VM,
    private val keyClass: KClass<VM>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    /**
     * The key lambda gives the Java name of keyClass, which may name a different class than
     * viewModelClass.
     */
    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> = Mavericks.viewModelDelegateFactory.createLazyViewModel(
        thisRef,
        property,
        viewModelClass,
        { keyClass.java.name },
        UserState::class,
        keepState,
        viewModelFactory
    )
}
