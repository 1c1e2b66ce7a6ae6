/*
 * Records what happens when a flickable advertisement card becomes visible in the hot feed. It
 * raises the fragment's furthest-reached position, logs a video-card view when the card has
 * videos, and posts an advertisement exposure event. All of this runs inside one synchronous read
 * of the hot feed view model's current state. It runs again on every qualifying visibility event,
 * since nothing here prevents repeats.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyController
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
import kotlin.jvm.internal.Ref

class AdvertisementFlickableImpressionCallback<T, V>(
    private val feedAdvertisement: Advertisement,
    private val videoList: List<Video>?,
    private val cardType: NewStyleCardModelView.CardType,
    private val fragment: OldHotFeedFragment,
    private val group: EpoxyController,
    private val position: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val enabled: Boolean,
    private val ref: Ref.ObjectRef<*>,
    private val highlightedIndex: Int?,
    private val flagged: Boolean
) : OnModelVisibilityStateChangedListener<NewStyleCardModelViewModel, NewStyleCardModelView> {

    override fun onVisibilityStateChanged(model: NewStyleCardModelViewModel?, view: NewStyleCardModelView?, event: Int) {
        // Only event value 0 triggers the work; every other visibility change is ignored.
        if (event == 0) withState(fragment.hotFeedViewModel, { state ->
            state.feedComponents?.asSequence()
                ?.filter { it.value is AdvertisementFlickable }
                ?.indexOfFirst { (it.value as? AdvertisementFlickable)?.advertisements?.firstOrNull()?.advertisementId == feedAdvertisement.advertisementId }
                ?.let {
                    // The index counts only flickable entries, matched by the id of each one's
                    // first advertisement. In a feed of style, flickable A, style, flickable B,
                    // this card (B) sits at index 1 however many other components lie between. A
                    // result of -1 means no match and leaves the position unchanged.
                    if (it != -1) {
                        // The value is one-based, so the second flickable gives 2. It only grows,
                        // so a card nearer the top keeps the furthest value reached.
                        fragment.maxPosition = maxOf(fragment.maxPosition, it + 1)
                    }
                }

            // Only the first video's id is reported, and only when the list is non-null and
            // non-empty.
            videoList?.takeIf { it.isNotEmpty() }?.apply {
                fragment.eventTracker.track(
                    ViewVideoCard(
                        first().id,
                        feedAdvertisement.advertisementId,
                        "advertisement"
                    )
                )
            }

            // The exposure event needs an id; without one nothing is posted, even though the
            // position and the video view may already have been recorded.
            feedAdvertisement.advertisementId?.apply {
                val advId = this

                fragment.impressionTracker.postEventWithDetail(
                    Impressions.AdvertisementExposureEvent::class.java, advId,
                    ScreenType.HOT_FEED.screenName
                )

            }
        })
    }
}
