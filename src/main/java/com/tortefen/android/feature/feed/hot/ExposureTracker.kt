/*
 * Turns visibility codes for a hot-feed style item into scroll-depth, sponsored exposure and
 * dwell-time tracking. Code 0 records the start of an impression in the fragment's
 * pendingImpressions map, keyed by style id. Code 1 removes that entry and reports the dwell time;
 * other codes are ignored.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.Impressions
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

internal class ExposureTracker(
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
) : (Int) -> Unit {
  override fun invoke(it: Int) {
    when (it) {
      0 -> {
        // Position is zero-based, so an item at position 4 reports a maximum of 5.
        fragment.updateMaxScrolledPosition(position + 1)
        val advertisement = (component as BaseStyle).advertisement
        val advertisementId = advertisement?.id

        // Exposure is posted only for sponsored styles that carry an advertisement id.
        if ((component as BaseStyle).sponsored && advertisementId != null) {
          fragment.impressionTracker.postEventWithDetail(
            Impressions.AdvertisementExposureEvent::class.java,
            advertisementId,
            ScreenType.HOT_FEED.screenName
          )
        }
        // A second 0 before any 1 overwrites the start time.
        fragment.pendingImpressions[(component as BaseStyle).id] = Pair(position, System.currentTimeMillis())
      }
      1 -> {
        // A 1 with no pending entry does nothing, so dwell time is reported at most once per
        // start.
        fragment.pendingImpressions[(component as BaseStyle).id]?.let { (impressionIndex, impressionTime) ->
          fragment.pendingImpressions.remove((component as BaseStyle).id)
          fragment.trackDwellTime(impressionTime, (component as BaseStyle).id, impressionIndex)
        }
      }
    }
  }
}
