/*
 * Supplies a lazily created Mavericks view model for a fragment property declared with by, with
 * the state type fixed to FollowingFeedState.
 */
package com.tortefen.android.feature.feed.following

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

internal class FollowingFeedViewModelDelegate<T, VM : MavericksViewModel<FollowingFeedState>>(
        private val viewModelClass: KClass<VM>,
        private val existingViewModel: Boolean,
        private val viewModelFactory: (MavericksStateFactory<VM, FollowingFeedState>) -> VM,
        private val keyClass: KClass<VM>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    /**
     * Kotlin calls this when the delegated property is set up on the fragment. The returned Lazy
     * looks up or builds the view model on first access, uses keyClass's Java name as its key and
     * viewModelFactory to create it, and passes existingViewModel through unchanged.
     */
    override operator fun provideDelegate(
            thisRef: T,
            property: KProperty<*>
    ): Lazy<VM> {
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
                thisRef,
                property,
                viewModelClass,
                { keyClass.java.name },
                FollowingFeedState::class,
                existingViewModel,
                viewModelFactory
        )
    }
}
