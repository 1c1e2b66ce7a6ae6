/*
 * Retrieves or builds a StyleReactionsState view model for a fragment. invoke assembles a
 * FragmentViewModelContext from the fragment's activity, its arguments and the fragment itself. It
 * then asks MavericksViewModelProvider for the view model under keyClass's Java class name,
 * passing stateFactory for the initial state.
 */
package com.tortefen.android.feature.feed.beauty

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import kotlin.reflect.KClass

/**
 * Creates the view model in the fragment's view model context, keyed by the class name of [keyClass].
 */
class BeautyStyleViewModelFactory<VM : MavericksViewModel<StyleReactionsState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val keyClass: KClass<*>
) : (MavericksStateFactory<VM, StyleReactionsState>) -> VM {
    @OptIn(InternalMavericksApi::class)
    override fun invoke(stateFactory: MavericksStateFactory<VM, StyleReactionsState>): VM {
        // Reusing a keyClass name returns the instance already stored under that key, not a new
        // one; requireActivity throws IllegalStateException when the fragment is detached.
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = StyleReactionsState::class.java,
            viewModelContext = FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                fragment
            ),
            key = keyClass.java.name,
            initialStateFactory = stateFactory
        )
    }
}
