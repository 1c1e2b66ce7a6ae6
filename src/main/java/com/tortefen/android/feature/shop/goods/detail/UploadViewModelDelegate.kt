/*
 * Lets a fragment declare a ReviewReactionsState view model with by: Kotlin calls provideDelegate
 * when the delegated property is created, and it returns the lazy view model built by Mavericks'
 * delegate factory. The key lambda always yields nameClass's name, existingViewModel passes
 * through unchanged, and stateFactory is the provider lambda that builds the view model, a
 * function type UploadViewModelFactory implements.
 */
package com.tortefen.android.feature.shop.goods.detail

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.tortefen.android.feature.upload.mvrx.shared.ReviewReactionsState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

internal class UploadViewModelDelegate<T, VM : MavericksViewModel<ReviewReactionsState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val stateFactory: (MavericksStateFactory<VM, ReviewReactionsState>) -> VM,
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
            ReviewReactionsState::class,
            existingViewModel,
            stateFactory
        )
    }
}
