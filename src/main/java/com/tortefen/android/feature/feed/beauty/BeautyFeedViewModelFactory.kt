/*
 * Serves as the factory function that creates or fetches a view model with BeautyFeedState for one
 * fragment. invoke passes everything to MavericksViewModelProvider.get with a
 * FragmentViewModelContext built from the fragment's activity, its arguments and the fragment
 * itself, and it uses keyClass's Java name as the key.
 */
package com.tortefen.android.feature.feed.beauty

import androidx.fragment.app.Fragment

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider

import kotlin.reflect.KClass

private class BeautyFeedViewModelFactory<VM : MavericksViewModel<BeautyFeedState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val keyClass: KClass<VM>
) : (MavericksStateFactory<VM, BeautyFeedState>) -> VM {
    /**
     * requireActivity throws if the fragment is not attached, so invoke must only run while it is
     * attached. The opt-in allows the calls marked InternalMavericksApi.
     */
    @OptIn(InternalMavericksApi::class)
    override fun invoke(stateFactory: MavericksStateFactory<VM, BeautyFeedState>): VM = MavericksViewModelProvider.get(
        viewModelClass = viewModelClass.java,
        stateClass = BeautyFeedState::class.java,
        viewModelContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
        key = keyClass.java.name,
        initialStateFactory = stateFactory
    )
}
