/*
 * Supplies a lazy view model property, with BannerState as its state, for a fragment that is also
 * a MavericksView. provideDelegate passes the view model class, the key, the existing-view-model
 * flag and the factory to Mavericks.viewModelDelegateFactory, which builds the Lazy behind the
 * property.
 */
package com.tortefen.android.feature.feed.hot

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.tortefen.android.feature.feed.shared.banner.BannerState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ViewModelPropertyDelegate<T, VM : MavericksViewModel<BannerState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelFactory: (MavericksStateFactory<VM, BannerState>) -> VM,
    private val keyFactory: KClass<*>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {

    /**
     * The key is keyFactory's class name, the same key form ParentViewModelFactory uses when it
     * looks up and creates view models.
     */
    override fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<VM> =
        Mavericks.viewModelDelegateFactory
            .createLazyViewModel(
                thisRef, property, viewModelClass,
                { keyFactory.java.name }, BannerState::class, existingViewModel, viewModelFactory
            )

}
