/*
 * Gets or creates a Mavericks view model that holds UserState. It is scoped to the fragment's
 * activity, the fragment's arguments and the fragment, and is keyed by the qualified name of
 * keyClass.
 */
package com.tortefen.android.feature.feed.hot

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.tortefen.android.user.UserState
import kotlin.reflect.KClass

class FeedViewModelInitializer<VM : MavericksViewModel<UserState>>(
  private val fragment: Fragment,
  private val viewModelClass: KClass<VM>,
  private val keyClass: KClass<*>
) : (MavericksStateFactory<VM, UserState>) -> VM {
  /**
   * Calls requireActivity, so it throws unless the fragment is attached when invoked. The provider
   * uses the key string to find an existing view model, and stateFactory builds the initial
   * UserState only when a new one is created.
   */
  override fun invoke(stateFactory: MavericksStateFactory<VM, UserState>): VM {
    return MavericksViewModelProvider.get(
      viewModelClass.java,
      UserState::class.java,
      FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
      keyClass.java.name,
      initialStateFactory = stateFactory
    )
  }
}
