/*
 * Property delegate provider for a fragment's GoodsReactionsState view model, built like
 * FragmentViewModelDelegate but with that state class, so the view model is created lazily on
 * first access.
 */
package com.tortefen.android.feature.browse.goods

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.tortefen.android.feature.shop.shared.reactions.GoodsReactionsState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ShopViewModelDelegate<T, VM : MavericksViewModel<GoodsReactionsState>>(
    val viewModelClass: KClass<VM>,
    val existingViewModel: Boolean,
    val stateFactory: (MavericksStateFactory<VM, GoodsReactionsState>) -> VM,
    val nameClass: KClass<VM>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    /**
     * Called as the delegated property is initialized; the key is nameClass's Java name, and
     * stateFactory, for example a ShopViewModelFactory, builds the instance when needed.
     */
    override operator fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { nameClass.java.name },
            GoodsReactionsState::class,
            existingViewModel,
            stateFactory
        )
    }
}
