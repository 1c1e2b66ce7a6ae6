/*
 * Gets or creates a ReviewReactionsState view model scoped to one fragment through
 * MavericksViewModelProvider. stateClass holds the view model class and is passed as that;
 * viewModelClass contributes only its name, used as the lookup key.
 */
package com.tortefen.android.feature.shop.goods.detail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsState
import kotlin.reflect.KClass

internal class UploadViewModelFactory<VM : MavericksViewModel<ReviewReactionsState>>(
    private val fragment: Fragment,
    private val stateClass: KClass<VM>,
    private val viewModelClass: KClass<*>
) : (MavericksStateFactory<VM, ReviewReactionsState>) -> VM {
    override fun invoke(stateFactory: MavericksStateFactory<VM, ReviewReactionsState>): VM {
        // requireActivity throws when the fragment is not attached, so invoke must run only while
        // it is.
        val activity = fragment.requireActivity()
        // The context receives the fragment's arguments as read by _fragmentArgsProvider.
        val owner = fragment._fragmentArgsProvider()
        // false means no existing view model is required; one is created when none is stored under
        // the key.
        return MavericksViewModelProvider.get(
            stateClass.java,
            ReviewReactionsState::class.java,
            FragmentViewModelContext(activity, owner, fragment),
            viewModelClass.java.name,
            false,
            stateFactory
        )
    }
}
