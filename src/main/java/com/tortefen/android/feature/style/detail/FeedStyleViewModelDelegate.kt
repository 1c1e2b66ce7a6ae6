/*
 * Property delegate provider that lets a Mavericks fragment declare a view model over
 * StyleReactionsState with 'by'. When the property is bound, provideDelegate forwards to
 * Mavericks' delegate factory. The factory returns a Lazy that builds the view model through
 * viewModelProvider, such as FeedStyleViewModelFactory whose function type matches, only on first
 * read.
 */
package com.tortefen.android.feature.style.detail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

// Hands out a lazy view model keyed by the view model class name.
class FeedStyleViewModelDelegate<VM : MavericksViewModel<StyleReactionsState>, FRAGMENT>(
    private val viewModelClass: KClass<VM>,
    private val keyed: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, StyleReactionsState>) -> VM,
    private val viewModelKClass: KClass<VM>
) : MavericksDelegateProvider<FRAGMENT, VM>() where FRAGMENT : Fragment, FRAGMENT : MavericksView {
    override operator fun provideDelegate(
        thisRef: FRAGMENT,
        property: KProperty<*>
    ): Lazy<VM> {
        // The key lambda yields viewModelKClass's Java class name, not the property name, so
        // delegates given the same class resolve to the same key. keyed is passed through
        // unchanged.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { viewModelKClass.java.name },
            StyleReactionsState::class,
            keyed,
            viewModelProvider
        )
    }
}
