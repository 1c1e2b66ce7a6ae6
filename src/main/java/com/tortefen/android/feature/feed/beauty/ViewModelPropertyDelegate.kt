/*
 * Supplies the lazy view model for a Mavericks fragment property by handing the Mavericks delegate
 * factory the view model class, BannerState, the reuse flag and a creation function such as the
 * one in ParentViewModelFactory2. The key is nameClass's fully qualified Java name, so properties
 * built with the same nameClass ask for the same stored view model.
 */
package com.tortefen.android.feature.feed.beauty

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.tortefen.android.feature.feed.shared.banner.BannerState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ViewModelPropertyDelegate2<F, T : MavericksViewModel<BannerState>>(
    private val viewModelClass: KClass<T>,
    private val reuse: Boolean,
    private val initialStateFactory: (MavericksStateFactory<T, BannerState>) -> T,
    private val nameClass: KClass<*>
) : MavericksDelegateProvider<F, T>() where F : Fragment, F : MavericksView {
    override fun provideDelegate(thisRef: F, property: KProperty<*>): Lazy<T> {
        // The key is passed as a lambda, so it is produced when the factory asks for it rather
        // than at delegate creation.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            { nameClass.java.name },
            BannerState::class,
            reuse,
            initialStateFactory
        )
    }
}
