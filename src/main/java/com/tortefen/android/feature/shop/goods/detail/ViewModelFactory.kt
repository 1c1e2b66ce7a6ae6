/*
 * Gets or creates a GoodsDetailState view model for one fragment through
 * MavericksViewModelProvider, using stateClass as the view model class and viewModelClass's name
 * as the key.
 */
package com.tortefen.android.feature.shop.goods.detail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

internal class ViewModelFactory<VM : MavericksViewModel<GoodsDetailState>>(
    private val fragment: Fragment,
    private val stateClass: KClass<VM>,
    private val viewModelClass: KClass<*>
) : (MavericksStateFactory<VM, GoodsDetailState>) -> VM {
    override fun invoke(stateFactory: MavericksStateFactory<VM, GoodsDetailState>): VM {
        // Throws when the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        // The fragment's arguments, read by _fragmentArgsProvider, go into the view model context.
        val owner = fragment._fragmentArgsProvider()
        // With false, a missing view model is created rather than required.
        return MavericksViewModelProvider.get(
            stateClass.java,
            GoodsDetailState::class.java,
            FragmentViewModelContext(activity, owner, fragment),
            viewModelClass.java.name,
            false,
            stateFactory
        )
    }
}
