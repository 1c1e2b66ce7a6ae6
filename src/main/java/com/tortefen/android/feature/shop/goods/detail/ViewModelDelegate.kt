/*
 * Lets a fragment declare a GoodsDetailState view model with by: provideDelegate runs when the
 * delegated property is created and returns the lazy view model from Mavericks' delegate factory.
 * The key is always nameClass's name, existingViewModel passes through, and stateFactory, matching
 * ViewModelFactory's function type, builds the view model.
 */
package com.tortefen.android.feature.shop.goods.detail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

internal class ViewModelDelegate<T, VM : MavericksViewModel<GoodsDetailState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val stateFactory: (MavericksStateFactory<VM, GoodsDetailState>) -> VM,
    private val nameClass: KClass<*>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    override fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<VM> {
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { nameClass.java.name },
            GoodsDetailState::class,
            existingViewModel,
            stateFactory
        )
    }
}
