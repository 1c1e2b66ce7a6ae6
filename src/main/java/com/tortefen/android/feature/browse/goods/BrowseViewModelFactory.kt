/*
 * Fetches or creates a Mavericks view model over BrowseGoodsState, scoped through a
 * FragmentViewModelContext built from the fragment's activity, arguments and the fragment itself.
 */
package com.tortefen.android.feature.browse.goods

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class BrowseViewModelFactory<VM : MavericksViewModel<BrowseGoodsState>>(
    val fragment: Fragment,
    val viewModelClass: KClass<VM>,
    val nameClass: KClass<VM>
) : (MavericksStateFactory<VM, BrowseGoodsState>) -> VM {
    /**
     * The view model is stored under nameClass's Java name, not viewModelClass's, so factories
     * sharing a nameClass share one key; requireActivity throws if the fragment is not attached.
     */
    override fun invoke(stateFactory: MavericksStateFactory<VM, BrowseGoodsState>): VM =
        MavericksViewModelProvider.get(
            viewModelClass.java,
            BrowseGoodsState::class.java,
            FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
            nameClass.java.name,
            initialStateFactory = stateFactory
        )
}
