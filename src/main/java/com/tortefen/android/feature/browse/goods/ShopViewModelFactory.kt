/*
 * Function object that fetches or creates a Mavericks view model over GoodsReactionsState in a
 * FragmentViewModelContext, the counterpart of BrowseViewModelFactory for that state.
 */
package com.tortefen.android.feature.browse.goods

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState
import kotlin.reflect.KClass

class ShopViewModelFactory<VM : MavericksViewModel<GoodsReactionsState>>(
    val fragment: Fragment,
    val viewModelClass: KClass<VM>,
    val nameClass: KClass<VM>
) : (MavericksStateFactory<VM, GoodsReactionsState>) -> VM {
    /**
     * The view model is stored under nameClass's Java name; the fragment must be attached, since
     * requireActivity throws otherwise, and its arguments come from _fragmentArgsProvider.
     */
    override fun invoke(stateFactory: MavericksStateFactory<VM, GoodsReactionsState>): VM =
        MavericksViewModelProvider.get(
            viewModelClass.java,
            GoodsReactionsState::class.java,
            FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
            nameClass.java.name,
            initialStateFactory = stateFactory
        )
}
