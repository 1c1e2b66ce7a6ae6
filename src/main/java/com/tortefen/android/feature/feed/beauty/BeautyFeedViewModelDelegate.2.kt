/*
 * Gives a fragment a NewGoodsState view model as a delegated property; Mavericks' delegate factory
 * returns a Lazy that calls viewModelFactory to get the instance when the property is first used.
 */
package com.tortefen.android.feature.feed.beauty

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Provides a lazily created view model through the configured view model delegate factory.
 */
class BeautyFeedViewModelDelegate<T, VM : MavericksViewModel<NewGoodsState>>(
    private val viewModelClass: KClass<VM>,
    private val keepState: Boolean,
    private val viewModelFactory: (MavericksStateFactory<VM, NewGoodsState>) -> VM,
    private val keyClass: KClass<*>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
        // The key lambda yields keyClass's Java class name, matching the key
        // BeautyFeedViewModelFactory passes to the provider, so both refer to the same stored
        // entry.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(thisRef, property, viewModelClass,
            { keyClass.java.name },
            NewGoodsState::class,
            keepState, viewModelFactory)
    }
}
