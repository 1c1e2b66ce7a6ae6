/*
 * Provides the property delegate that gives a fragment its view model whose state is
 * BeautyFeedState. When the property is declared, provideDelegate passes the view model class, a
 * key, the state class, keepState and the factory to Mavericks' delegate factory, and returns the
 * lazy value that factory builds.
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

private class BeautyFeedStateViewModelDelegateProvider<T, VM : MavericksViewModel<BeautyFeedState>>(
    private val viewModelClass: KClass<VM>,
    private val keepState: Boolean,
    private val viewModelFactory: (MavericksStateFactory<VM, BeautyFeedState>) -> VM,
    private val keyClass: KClass<VM>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    /**
     * The key lambda returns the Java name of keyClass, not viewModelClass, so the key can come
     * from a different class than the one being built.
     */
    override fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> = Mavericks.viewModelDelegateFactory.createLazyViewModel(
        thisRef,
        property,
        viewModelClass,
        { keyClass.java.name },
        BeautyFeedState::class,
        keepState,
        viewModelFactory
    )
}
