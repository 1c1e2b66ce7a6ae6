/*
 * Supplies a Mavericks view model over UserState scoped to the fragment. It is the function
 * StyleViewModelDelegate calls when its Lazy is first read.
 */
package com.tortefen.android.feature.style.detail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx._fragmentArgsProvider
import com.tortefen.android.user.UserState
import kotlin.reflect.KClass

class StyleViewModelFactory<VM : MavericksViewModel<UserState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val viewModelKClass: KClass<VM>
) : ((MavericksStateFactory<VM, UserState>) -> VM) {

    /**
     * Builds a FragmentViewModelContext from requireActivity, which throws if the fragment is
     * detached, and from the fragment's arguments. It then gets or creates the view model under
     * viewModelKClass's Java name, and forExistingViewModel = false allows creation from
     * stateFactory.
     */
    override fun invoke(stateFactory: MavericksStateFactory<VM, UserState>): VM {
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = UserState::class.java,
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
