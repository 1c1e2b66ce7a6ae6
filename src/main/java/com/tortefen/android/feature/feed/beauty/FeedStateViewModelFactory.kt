/*
 * Creates or looks up the view model with StyleReactionsState that belongs to a fragment, in the
 * shape of a function that takes a state factory. invoke forwards to
 * MavericksViewModelProvider.get with the view model and state classes and a context made from the
 * fragment's activity, its arguments and the fragment. keyClass's Java name is the key.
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

private class FeedStateViewModelFactory<VM : MavericksViewModel<StyleReactionsState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val keyClass: KClass<VM>
) : (MavericksStateFactory<VM, StyleReactionsState>) -> VM {
    /**
     * The fragment must be attached when invoke runs, because requireActivity throws otherwise.
     * The opt-in is needed for the Mavericks calls marked InternalMavericksApi.
     */
    @OptIn(InternalMavericksApi::class)
    override fun invoke(stateFactory: MavericksStateFactory<VM, StyleReactionsState>): VM = MavericksViewModelProvider.get(
        viewModelClass = viewModelClass.java,
        stateClass = StyleReactionsState::class.java,
        viewModelContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
        key = keyClass.java.name,
        initialStateFactory = stateFactory
    )
}
