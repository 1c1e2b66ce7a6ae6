/*
 * Obtains a NewGoodsState view model scoped to a fragment: invoke wraps the host activity, the
 * fragment's arguments and the fragment in a FragmentViewModelContext and asks
 * MavericksViewModelProvider for the instance stored under keyClass's Java class name.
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

/**
 * Creates the view model in the fragment's view model context, keyed by the class name of [keyClass].
 */
class BeautyFeedViewModelFactory<VM : MavericksViewModel<NewGoodsState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val keyClass: KClass<*>
) : (MavericksStateFactory<VM, NewGoodsState>) -> VM {
    @OptIn(InternalMavericksApi::class)
    override fun invoke(stateFactory: MavericksStateFactory<VM, NewGoodsState>): VM {
        // stateFactory is used only to build the first state; requireActivity throws if the
        // fragment is not attached, so call this only once the fragment is attached.
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = NewGoodsState::class.java,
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
