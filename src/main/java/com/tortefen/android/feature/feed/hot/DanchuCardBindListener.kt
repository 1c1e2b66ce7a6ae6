/*
 * Reacts to visibility changes of a danchu card in the hot feed. Only when Epoxy passes the value
 * 0 does it raise the fragment's max seen position and log a card view event.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.feature.feed.hot.epoxy.danchucard.DanchuCardView
import com.tortefen.android.feature.feed.hot.epoxy.danchucard.DanchuCardViewModel
import com.tortefen.android.analytics2.ViewDanchuCard
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

class DanchuCardBindListener<T : EpoxyModel<V>, V>(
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
) : OnModelVisibilityStateChangedListener<DanchuCardViewModel, DanchuCardView> {

  override fun onVisibilityStateChanged(model: DanchuCardViewModel, view: DanchuCardView, position: Int) {
    // This parameter shadows the constructor's position. It holds the value Epoxy passes as the
    // visibility state for the change, and every value other than 0 is ignored.
    if (position != 0) {
      return
    }
    // this.position is the constructor's feed index, and adding 1 turns it into a count. A card at
    // index 4 reports that 5 items were reached.
    fragment.updateMaxPosition(this.position + 1)
    fragment.eventTracker.track(ViewDanchuCard())
  }
}
