/*
 * Finds or creates a BannerState view model that belongs to an ancestor fragment rather than the
 * calling fragment. It walks up the parent chain and asks MavericksViewModelProvider at each level
 * for an existing instance keyed by the state class name. If no ancestor has one, it creates the
 * view model on the outermost parent using the given state factory. A fragment with no parent
 * fails at once with ViewModelDoesNotExistException.
 */
package com.tortefen.android.feature.feed.hot

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.ViewModelDoesNotExistException
import com.airbnb.mvrx._fragmentArgsProvider
import com.tortefen.android.feature.feed.shared.banner.BannerState
import kotlin.reflect.KClass

class ParentViewModelFactory<VM : MavericksViewModel<BannerState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val stateClass: KClass<*>
) : (MavericksStateFactory<VM, BannerState>) -> VM {

    override fun invoke(stateFactory: MavericksStateFactory<VM, BannerState>): VM {
        // This check runs before the loops, so the later !! on closestVisibleParent never sees
        // null.
        fragment.parentFragment ?: throw ViewModelDoesNotExistException(
            "There is no parent fragment for ${fragment::class.java.simpleName} so view model ${viewModelClass.simpleName} could not be found."
        )
        var closestVisibleParent: Fragment? = fragment.parentFragment
        val className = stateClass.java.name
        while (closestVisibleParent != null) {
            try {
                // Passing true asks for an existing view model only. When this parent has none,
                // the provider throws, and the catch moves the search one level up.
                return MavericksViewModelProvider.get(
                    viewModelClass.java, BannerState::class.java, FragmentViewModelContext(
                        fragment.requireActivity(),
                        fragment._fragmentArgsProvider(),
                        closestVisibleParent
                    ), className, true
                )
            } catch (exception: ViewModelDoesNotExistException) {
                closestVisibleParent = closestVisibleParent.parentFragment
            }
        }
        closestVisibleParent = fragment.parentFragment
        // Climbs to the topmost ancestor. With the fragment under B and B under A, the loop stops
        // at A because A has no parent.
        while (closestVisibleParent?.parentFragment != null) {
            closestVisibleParent = closestVisibleParent.parentFragment
        }
        // Passing false lets the provider create the view model with stateFactory on the root. Any
        // later call from a fragment under the same root then finds it in the first loop.
        return MavericksViewModelProvider.get(
            viewModelClass.java, BannerState::class.java, FragmentViewModelContext(
                fragment.requireActivity(),
                fragment._fragmentArgsProvider(),
                closestVisibleParent!!
            ),
            stateClass.java.name,
            false,
            stateFactory
        )
    }
}
