/*
 * Reacts to an advertisement card becoming visible in the hot feed by recording scroll depth and
 * analytics. When the reported value is 0, it reads the fragment's view model state once through
 * withState. It finds this advertisement among the feed's AdvertisementFlickable components to
 * advance the fragment's maximum scrolled position. It then logs a video-card view for the last
 * video in the list and posts an exposure impression for the advertisement id.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ViewVideoCard
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelView
import com.tortefen.android.feature.feed.oldhashtag.epoxy.NewStyleCardModelViewModel
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.Impressions
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.feed.hot.AdvertisementFlickable
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.user.User

internal class AdvertisementBoundListener<T : com.airbnb.epoxy.EpoxyModel<V>, V>(
  private val advertisement: Advertisement,
  private val list: List<Video>?,
  private val cardType: NewStyleCardModelView.CardType,
  private val fragment: HotFeedFragment,
  private val modelGroup: com.airbnb.epoxy.EpoxyController?,
  private val position: Int,
  private val thumbnailType: ThumbnailType,
  private val context: Context,
  private val user: User?,
  private val enabled: Boolean,
  private val ref: kotlin.jvm.internal.Ref.ObjectRef<*>,
  private val index: Int?,
  private val isAdvertisement: Boolean
) : OnModelVisibilityStateChangedListener<NewStyleCardModelViewModel, NewStyleCardModelView> {
  /**
   * The third argument is named position but is only compared against 0; any other value changes
   * nothing.
   */
  override fun onVisibilityStateChanged(model: NewStyleCardModelViewModel?, view: NewStyleCardModelView, position: Int) {
    if (position == 0) {
      // The index counts only AdvertisementFlickable components, because withIndex follows the
      // filter, and each flickable is matched by the id of its first advertisement. For example, a
      // match on the third flickable gives index 2, so 3 is passed to updateMaxScrolledPosition.
      withState(fragment.viewModel) { state ->
        state.feedComponents?.let { feedComponents ->
          feedComponents.asSequence()
            .filter { it.value is AdvertisementFlickable }
            .withIndex().find { (_, feed) ->
            feed.value.let { component ->
              val advertisementFlickable = component as? AdvertisementFlickable
              val advertisements = advertisementFlickable?.advertisements
              val ad = advertisements?.firstOrNull()
              ad?.advertisementId
            } == this.advertisement.advertisementId
          }
        }?.let { (index) ->
          fragment.updateMaxScrolledPosition(index + 1)
        }

        // Skipped for a null or empty list; otherwise only the last video's id is tracked.
        if (!list.isNullOrEmpty()) {
          fragment.eventTracker.track(
            ViewVideoCard(
              list.last().id,
              advertisement.advertisementId,
              "advertisement"
            )
          )
        }

        // No exposure event is posted when the advertisement id is null.
        advertisement.advertisementId?.let { advertisementId ->
          fragment.impressionTracker.postEventWithDetail(
            Impressions.AdvertisementExposureEvent::class.java,
            advertisementId,
            ScreenType.HOT_FEED.screenName
          )
        }
      }
    }
  }
}
