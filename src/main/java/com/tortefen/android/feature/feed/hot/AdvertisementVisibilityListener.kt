/*
 * Handles an Epoxy visibility change for an advertisement card in the hot feed. When the reported
 * state is 0, it reads the hot feed view model state once and records how far the user has
 * scrolled. It then logs a video-card view and an advertisement exposure. The component must be an
 * Advertisement, because every use casts it and any other type throws ClassCastException.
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
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.user.User

/**
 * [AdvertisementVisibilityListener]
 * - updates the max seen position and logs video and exposure events for an advertisement card
 */
class AdvertisementVisibilityListener<T : com.airbnb.epoxy.EpoxyModel<V>, V>(
    private val component: HotFeedComponent,
    private val videos: List<Video>?,
    private val cardType: NewStyleCardModelView.CardType,
    private val fragment: OldHotFeedFragment,
    private val groupModel: com.airbnb.epoxy.EpoxyController,
    private val index: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val shouldShowPinLocation: Boolean,
    private val selectedThumbnailSize: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val shouldShowTag: Int?,
    private val modelFeedId: Boolean
) : OnModelVisibilityStateChangedListener<NewStyleCardModelViewModel, NewStyleCardModelView> {

    /**
     * In Epoxy's OnModelVisibilityStateChangedListener the third argument is the visibility state,
     * not an adapter position, so 0 here is VisibilityState.VISIBLE and every other state is
     * ignored.
     */
    override fun onVisibilityStateChanged(model: NewStyleCardModelViewModel, view: NewStyleCardModelView, position: Int) {
        if (position == 0) {
            // The block runs synchronously against the current state, so the scroll depth and
            // events are based on the feed as it is at this moment.
            withState(fragment.hotFeedViewModel) { state ->
                val advertisementIndex  = state.feedComponents?.asSequence()?.filter(StyleOrAdMatcher)?.indexOfFirst {
                    (it.value as? Advertisement)?.advertisementId == (component as Advertisement).advertisementId
                }
                // The index counts only components that pass StyleOrAdMatcher. indexOfFirst gives
                // -1 when no matching ad has this id, and the chain gives null when feedComponents
                // is null. In both cases the max position is left alone. Example: if the ad is the
                // third matching item, its index is 2 and the max position becomes 3.
                if (advertisementIndex != null && advertisementIndex != -1) {
                    fragment.updateMaxPosition(advertisementIndex + 1)
                }
                // Only the first video's id is logged, and a null or empty list skips the video
                // event. The exposure event below is posted only when the advertisement id is
                // non-null.
                if (!videos.isNullOrEmpty()) {
                    fragment.eventTracker.track(
                        ViewVideoCard(
                            videoID = videos.first().id,
                            taggedContentID = (component as Advertisement).advertisementId,
                            taggedContentType = "advertisement"
                        )
                    )
                }
                (component as Advertisement).advertisementId?.let { id ->
                    fragment.impressionTracker.postEventWithDetail(
                        Impressions.AdvertisementExposureEvent::class.java,
                        id,
                        ScreenType.HOT_FEED.screenName
                    )
                }
            }
        }
    }
}
