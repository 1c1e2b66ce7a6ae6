/*
 * Supplies a lazy Mavericks view model holding UserState to a fragment property. Kotlin's
 * provideDelegate hook hands the fragment, property and settings to the Mavericks delegate
 * factory, which runs the initializer on first access.
 */
package com.tortefen.android.feature.feed.hot

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.tortefen.android.user.UserState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class HotFeedSecondStateDelegate<T, VM : MavericksViewModel<UserState>>(
  private val viewModelClass: KClass<VM>,
  private val needCache: Boolean,
  private val initializer: (MavericksStateFactory<VM, UserState>) -> VM,
  private val keyClass: KClass<*>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {

  /**
   * The key lambda yields keyClass's qualified name, the same form of key FeedViewModelInitializer
   * passes to the provider. needCache is forwarded to the factory unchanged.
   */
  override operator fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
    return Mavericks.viewModelDelegateFactory.createLazyViewModel(
      thisRef, property, viewModelClass,
      { keyClass.java.name },
      UserState::class, needCache, initializer
    )
  }
}
