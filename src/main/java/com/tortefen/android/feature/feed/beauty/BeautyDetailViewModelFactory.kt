/*
 * Looks up or creates a UserState view model for a fragment. invoke builds a
 * FragmentViewModelContext from the host activity, the fragment's arguments and the fragment
 * itself. It then asks MavericksViewModelProvider for the instance stored under keyClass's Java
 * class name, and stateFactory supplies the initial state when a new one is built.
 */
package com.tortefen.android.feature.feed.beauty

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.tortefen.android.user.UserState
import kotlin.reflect.KClass

/**
 * Creates the view model in the fragment's view model context, keyed by the class name of [keyClass].
 */
class BeautyDetailViewModelFactory<VM : MavericksViewModel<UserState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val keyClass: KClass<*>
) : (MavericksStateFactory<VM, UserState>) -> VM {
    @OptIn(InternalMavericksApi::class)
    override fun invoke(stateFactory: MavericksStateFactory<VM, UserState>): VM {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must run only after attachment, for example when the lazy delegate is first read.
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = UserState::class.java,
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
