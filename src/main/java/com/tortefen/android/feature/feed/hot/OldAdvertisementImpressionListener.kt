/*
 * Records an advertisement exposure in the hot feed when Epoxy passes the value 0 for its grid
 * model. It raises the fragment's max seen position, then posts an impression event with the ad id
 * and the hot feed screen name.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.Impressions
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.user.User
import com.tortefen.ui.epoxy.feed.Advertisement1GridStyle
import com.tortefen.ui.epoxy.feed.Advertisement1GridStyleModel
import kotlin.jvm.internal.Ref

class OldAdvertisementImpressionListener<T : EpoxyModel<V>, V>(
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
) : OnModelVisibilityStateChangedListener<Advertisement1GridStyleModel, Advertisement1GridStyle> {

  override fun onVisibilityStateChanged(model: Advertisement1GridStyleModel, view: Advertisement1GridStyle, position: Int) {
    // The argument named position is the visibility value from Epoxy, not the feed index. Every
    // other value returns early.
    if (position != 0) {
      return
    }
    // Uses the constructor's feed index plus one, so an ad at index 0 counts as one item reached.
    fragment.updateMaxPosition(this.position + 1)
    // The cast throws ClassCastException if this listener is bound to a component that is not an
    // Advertisement.
    val id = (component as Advertisement).advertisementId
    // An ad without an id still updates the max position but posts no impression event.
    if (id != null) {
      fragment.impressionTracker.postEventWithDetail(
        Impressions.AdvertisementExposureEvent::class.java,
        id,
        ScreenType.HOT_FEED.screenName
      )
    }
  }
}
