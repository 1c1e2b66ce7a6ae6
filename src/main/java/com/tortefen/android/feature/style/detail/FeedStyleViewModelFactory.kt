/*
 * Gets or creates a Mavericks view model holding StyleReactionsState, scoped to the given
 * fragment. It is the function a delegate calls when its Lazy is first read.
 */
package com.tortefen.android.feature.style.detail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx._fragmentArgsProvider
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import kotlin.reflect.KClass

class FeedStyleViewModelFactory<VM : MavericksViewModel<StyleReactionsState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val viewModelKClass: KClass<VM>
) : ((MavericksStateFactory<VM, StyleReactionsState>) -> VM) {

    /**
     * requireActivity throws if the fragment is not attached, so this must run only after attach.
     * The key is viewModelKClass's Java name, as in the delegate. forExistingViewModel = false
     * lets a view model that does not exist yet be created from stateFactory.
     */
    override fun invoke(stateFactory: MavericksStateFactory<VM, StyleReactionsState>): VM {
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = StyleReactionsState::class.java,
            viewModelContext = FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment,
            ),
            key = viewModelKClass.java.name,
            forExistingViewModel = false,
            initialStateFactory = stateFactory
        )
    }
}
