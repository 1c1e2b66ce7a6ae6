/*
 * A no-argument callback that asks the fragment's view model to load more feed content when this
 * item's position equals the given trigger position.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.user.User

internal class ApplyScrollAction(
  private val component: HotFeedComponent,
  private val position: Int,
  private val fragment: HotFeedFragment,
  private val modelGroup: com.airbnb.epoxy.EpoxyController?,
  private val index: Int,
  private val thumbnailType: ThumbnailType,
  private val context: Context,
  private val user: User?,
  private val enabled: Boolean,
  private val ref: kotlin.jvm.internal.Ref.ObjectRef<*>,
  private val integer: Int?,
  private val isAdvertisement: Boolean
) : () -> Unit {
  override fun invoke() {
    // A null trigger disables loading; for example, position 19 with trigger 19 calls loadMore,
    // while position 18 does nothing.
    if (integer != null && position == integer) {
      fragment.viewModel.loadMore()
    }
  }
}
