/*
 * Gets or creates a Mavericks view model over StyleDetailState in the fragment's scope, with the
 * provider type StyleDetailViewModelDelegate expects.
 */
package com.tortefen.android.feature.style.detail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class StyleDetailViewModelFactory<VM : MavericksViewModel<StyleDetailState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val viewModelKClass: KClass<VM>
) : ((MavericksStateFactory<VM, StyleDetailState>) -> VM) {

    /**
     * It uses the same key as the delegate, viewModelKClass's Java class name. requireActivity
     * throws if the fragment is detached. forExistingViewModel = false permits creating a fresh
     * view model from stateFactory.
     */
    override fun invoke(stateFactory: MavericksStateFactory<VM, StyleDetailState>): VM {
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = StyleDetailState::class.java,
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
