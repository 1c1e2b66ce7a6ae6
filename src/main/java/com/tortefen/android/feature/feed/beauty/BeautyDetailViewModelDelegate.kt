/*
 * Supplies a fragment's UserState view model through Kotlin property delegation: provideDelegate
 * gives Mavericks' view model delegate factory a key supplier and the factory function, and the
 * returned Lazy produces the view model when it is first read.
 */
package com.tortefen.android.feature.feed.beauty

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.tortefen.android.user.UserState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Provides a lazily created view model through the configured view model delegate factory.
 */
class BeautyDetailViewModelDelegate<T, VM : MavericksViewModel<UserState>>(
    private val viewModelClass: KClass<VM>,
    private val keepState: Boolean,
    private val viewModelFactory: (MavericksStateFactory<VM, UserState>) -> VM,
    private val keyClass: KClass<*>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
        // The key is keyClass's Java class name, the same string BeautyDetailViewModelFactory
        // uses, so the two agree on where the instance is stored; keepState is forwarded
        // unchanged.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(thisRef, property, viewModelClass,
            { keyClass.java.name },
            UserState::class,
            keepState, viewModelFactory)
    }
}
