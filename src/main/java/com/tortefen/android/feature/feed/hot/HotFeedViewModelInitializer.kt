/*
 * Gets or creates a Mavericks view model that holds HotFeedState. It is scoped to the fragment's
 * activity, the fragment's arguments and the fragment, and is keyed by keyClass's qualified name.
 */
package com.tortefen.android.feature.feed.hot

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class HotFeedViewModelInitializer<VM : MavericksViewModel<HotFeedState>>(
  private val fragment: Fragment,
  private val viewModelClass: KClass<VM>,
  private val keyClass: KClass<*>
) : (MavericksStateFactory<VM, HotFeedState>) -> VM {
  /**
   * Requires an attached fragment because of requireActivity. stateFactory supplies the initial
   * HotFeedState only when the provider finds no view model under the key.
   */
  override fun invoke(stateFactory: MavericksStateFactory<VM, HotFeedState>): VM {
    return MavericksViewModelProvider.get(
      viewModelClass.java,
      HotFeedState::class.java,
      FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
      keyClass.java.name,
      initialStateFactory = stateFactory
    )
  }
}
