/*
 * Handles a tap on a danchu card in the hot feed by asking the view model to claim the card at the
 * position stored in the component itself.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.hot.DanchuCard
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

class DanchuCardClickListener(
  private val component: HotFeedComponent,
  private val position: Int,
  private val fragment: OldHotFeedFragment,
  private val group: EpoxyController,
  private val index: Int,
  private val thumbnailType: ThumbnailType,
  private val context: Context,
  private val user: User?,
  private val isGrid: Boolean,
  private val sizeOfLine: Ref.ObjectRef<*>,
  private val fullWidth: Int?,
  private val isStaggered: Boolean
) : View.OnClickListener {

  override fun onClick(v: View?) {
    // The component is cast to DanchuCard, so a click throws ClassCastException if this listener
    // is attached to any other component type. The claimed position comes from the card, not from
    // the constructor's position.
    fragment.hotFeedViewModel.claimDanchuCard((component as DanchuCard).position)
  }
}
