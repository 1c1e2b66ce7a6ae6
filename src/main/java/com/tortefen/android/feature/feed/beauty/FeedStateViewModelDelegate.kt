/*
 * Gives a fragment a lazy delegate for a view model whose state is StyleReactionsState.
 * provideDelegate runs when the property is declared and hands the class, key, state class,
 * keepState flag and factory to Mavericks' viewModelDelegateFactory. It returns that factory's
 * lazy result unchanged.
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

private class FeedStateViewModelDelegate<T, VM : MavericksViewModel<StyleReactionsState>>(
    private val viewModelClass: KClass<VM>,
    private val keepState: Boolean,
    private val viewModelFactory: (MavericksStateFactory<VM, StyleReactionsState>) -> VM,
    private val keyClass: KClass<VM>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    /**
     * The key comes from keyClass's qualified Java name on each call of the lambda, so it is
     * separate from viewModelClass.
     */
    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> = Mavericks.viewModelDelegateFactory.createLazyViewModel(
        thisRef,
        property,
        viewModelClass,
        { keyClass.java.name },
        StyleReactionsState::class,
        keepState,
        viewModelFactory
    )
}
