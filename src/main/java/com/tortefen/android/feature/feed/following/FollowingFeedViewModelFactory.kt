/*
 * Builds or fetches a FollowingFeedState view model through MavericksViewModelProvider, scoped by
 * a context made from the fragment's activity, its arguments and the fragment itself. Its function
 * type matches the factory parameter of the following-feed delegate.
 */
package com.tortefen.android.feature.feed.following

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

internal class FollowingFeedViewModelFactory<VM : MavericksViewModel<FollowingFeedState>>(
        private val fragment: Fragment,
        private val viewModelClass: KClass<VM>,
        private val keyClass: KClass<VM>) : Function1<MavericksStateFactory<VM, FollowingFeedState>, VM> {
    override fun invoke(stateFactory: MavericksStateFactory<VM, FollowingFeedState>): VM {
        // requireActivity throws when the fragment is not attached, so invoke must run only after
        // attachment.
        val viewModelContext = FragmentViewModelContext(fragment.requireActivity(),
                fragment._fragmentArgsProvider(), fragment)
        // The key is keyClass's Java name, which is the same key the delegate computes when both
        // are given the same keyClass. The false argument is passed as given.
        return MavericksViewModelProvider.get(
                viewModelClass.java,
                FollowingFeedState::class.java,
                viewModelContext,
                keyClass.java.name,
                false,
                stateFactory
        )
    }
}
