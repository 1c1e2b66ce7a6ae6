/*
 * Reports when a hot-feed advertisement card becomes visible. Epoxy calls onVisibilityStateChanged
 * whenever the card's visibility changes. On the visible state, the listener reads the fragment's
 * view-model state once and moves the fragment's maximum scrolled position up to this ad's place
 * among the style and advertisement entries. It then sends a video-card view event and an
 * advertisement exposure event through the fragment's trackers.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyModel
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
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import kotlin.jvm.internal.Ref

/**
 * The component must be an Advertisement, because every path in the handler casts it to one and
 * the cast throws otherwise.
 */
class AdvertisementImpressionListener<T : EpoxyModel<V>, V>(
    private val component: HotFeedComponent,
    private val videos: List<Video>?,
    private val cardType: NewStyleCardModelView.CardType,
    private val fragment: HotFeedFragment,
    private val group: EpoxyController,
    private val maxIndex: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User,
    private val isFirstVisible: Boolean,
    private val ref: Ref.ObjectRef<*>,
    private val count: Int?,
    private val isVisible: Boolean) : OnModelVisibilityStateChangedListener<NewStyleCardModelViewModel, NewStyleCardModelView>{
    override fun onVisibilityStateChanged(model: NewStyleCardModelViewModel?, view: NewStyleCardModelView, position: Int) {
        // Epoxy passes the visibility state in this third argument, and 0 is
        // VisibilityState.VISIBLE, so every other state change is ignored.
        if (position == 0) {
            withState(fragment.viewModel) { state ->
                // Position of this advertisement among the filtered feed entries
                val mergedFeedIndex =
                    state.feedComponents?.asSequence()?.filter {
                        it.value is BaseStyle || it.value is Advertisement
                    }?.indexOfFirst {
                        (it.value as? Advertisement)?.advertisementId == (component as Advertisement).advertisementId
                    }

                // Null means there are no feed components, and -1 means this ad is not among them.
                // Otherwise the reported position is one-based: filtered entries [style, this ad,
                // style] give index 1 and report 2.
                if (mergedFeedIndex != null && mergedFeedIndex != -1) {
                    fragment.updateMaxScrolledPosition(mergedFeedIndex + 1)
                }
                // Only the first video's id is logged, tagged with this advertisement's id and the
                // "advertisement" content type.
                if (!videos.isNullOrEmpty()) {
                    fragment.eventTracker.track(
                        ViewVideoCard(
                            videoID = videos.first().id,
                            taggedContentID = (component as Advertisement).advertisementId,
                            taggedContentType = "advertisement"
                        )
                    )
                }
                (component as Advertisement).advertisementId?.let {
                    // The exposure event is skipped when the advertisement has no id.
                    fragment.impressionTracker.postEventWithDetail(
                        Impressions.AdvertisementExposureEvent::class.java,
                        it,
                        ScreenType.HOT_FEED.screenName
                    )
                }
            }
        }
    }

}
