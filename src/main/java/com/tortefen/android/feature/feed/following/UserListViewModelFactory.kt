/*
 * Creates or retrieves a UserState view model through MavericksViewModelProvider, using a context
 * made from the fragment's activity, its arguments and the fragment itself. Its function type
 * matches the user-list delegate's factory parameter.
 */
package com.tortefen.android.feature.feed.following

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.tortefen.android.user.UserState
import kotlin.reflect.KClass

internal class UserListViewModelFactory<VM : MavericksViewModel<UserState>>(
        private val fragment: Fragment,
        private val viewModelClass: KClass<VM>,
        private val keyClass: KClass<VM>) : Function1<MavericksStateFactory<VM, UserState>, VM> {
    override fun invoke(stateFactory: MavericksStateFactory<VM, UserState>): VM {
        // requireActivity throws IllegalStateException when the fragment is detached, so invoke
        // must run while it is attached.
        val viewModelContext = FragmentViewModelContext(fragment.requireActivity(),
                fragment._fragmentArgsProvider(), fragment)
        // Given the same keyClass as the delegate, the key here equals the one the delegate
        // computes. The false argument is passed as given.
        return MavericksViewModelProvider.get(
                viewModelClass.java,
                UserState::class.java,
                viewModelContext,
                keyClass.java.name,
                false,
                stateFactory
        )
    }
}
