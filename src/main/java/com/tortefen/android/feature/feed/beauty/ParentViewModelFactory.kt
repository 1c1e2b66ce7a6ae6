/*
 * Resolves a Mavericks view model holding BannerState that is shared with an ancestor fragment. It
 * walks up from the immediate parent, asks Mavericks for an existing instance scoped to each
 * ancestor under a key built from nameClass, and returns the first one found. If no ancestor holds
 * one, it creates the view model in the outermost ancestor, so later lookups from any fragment
 * beneath that root reach the same instance. A fragment with no parent fails at once.
 */
package com.tortefen.android.feature.feed.beauty

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.ViewModelDoesNotExistException
import com.airbnb.mvrx._fragmentArgsProvider
import com.tortefen.android.feature.feed.shared.banner.BannerState
import kotlin.reflect.KClass

class ParentViewModelFactory2<T : MavericksViewModel<BannerState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out T>,
    private val nameClass: KClass<*>
) : (MavericksStateFactory<T, BannerState>) -> T {
    override fun invoke(initialState: MavericksStateFactory<T, BannerState>): T {
        // Without a parent there is no ancestor scope to search or create in, so this throws
        // instead of falling back to the fragment itself.
        return if (fragment.parentFragment == null) {
            throw ViewModelDoesNotExistException(
                "There is no parent fragment for ${fragment::class.java.simpleName} so view model ${viewModelClass.simpleName} could not be found."
            )
        } else {
            var tryFragment: Fragment? = fragment.parentFragment

            while (tryFragment != null) {
                try {
                    // The true flag asks for an existing instance only; absence is signalled by
                    // ViewModelDoesNotExistException, which moves the loop on to the next
                    // ancestor.
                    return MavericksViewModelProvider.get(
                        viewModelClass.java,
                        BannerState::class.java,
                        FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), tryFragment),
                        nameClass.java.name,
                        true
                    )
                } catch (e: ViewModelDoesNotExistException) {
                    tryFragment = tryFragment.parentFragment
                }
            }

            // No existing view model was found: create it in the top-most parent fragment
            var parentFragment = fragment.parentFragment
            // For a chain fragment, A, B where B has no parent, this stops at B; the earlier null
            // check on the direct parent is what the !! below relies on.
            while (parentFragment?.parentFragment != null) {
                parentFragment = parentFragment.parentFragment
            }
            // Passing false with initialState lets Mavericks construct the view model in the root
            // ancestor's scope.
            return MavericksViewModelProvider.get(
                viewModelClass.java,
                BannerState::class.java,
                FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), parentFragment!!),
                nameClass.java.name,
                false, initialState
            )
        }
    }
}
