/*
 * Reports video interactions on an advertisement card in the Hot Feed to the fragment's event
 * tracker. Each callback casts the held component to Advertisement and sends one event tagged with
 * the video id, that advertisement id and the content type "advertisement". No state is kept
 * between callbacks, so they may arrive in any order and each is reported on its own.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.analytics2.CompleteWatchingVideoEvent
import com.tortefen.android.analytics2.PlayVideo
import com.tortefen.android.analytics2.ViewVideoCard
import com.tortefen.android.analytics2.WatchingVideoEvent
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.feed.hot.Advertisement
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener
import kotlin.jvm.internal.Ref

/**
 * Every callback depends on the component being an Advertisement; any other HotFeedComponent
 * throws ClassCastException on the first callback.
 */
class AdvertisementVideoListener2(
    val component: HotFeedComponent,
    val index: Int,
    val fragment: HotFeedFragment,
    val controller: EpoxyController,
    val position: Int,
    val viewMode: ThumbnailType,
    val context: Context,
    val user: User?,
    val isDaily: Boolean,
    val ref: Ref.ObjectRef<*>,
    val variantIndex: Int?,
    val enableTitle: Boolean,
) : VideoActionListener {
    override fun onVideoClicked(item: Video) {
        // A click on the video card is recorded as a PlayVideo event.
        fragment.eventTracker.track(
            PlayVideo(
                videoId = item.id,
                taggedContentId = (component as Advertisement).advertisementId,
                taggedContentType = "advertisement"
            )
        )

    }

    override fun onVideoPlayClicked(item: Video) {
        fragment.eventTracker.track(
            CompleteWatchingVideoEvent(
                videoId = item.id,
                taggedContentId = (component as Advertisement).advertisementId,
                taggedContentType = "advertisement"
            )
        )

    }

    override fun onVideoDeleteClicked(item: Video) {
        fragment.eventTracker.track(
            ViewVideoCard(
                videoID = item.id,
                taggedContentID = (component as Advertisement).advertisementId,
                taggedContentType = "advertisement"
            )
        )
    }

    override fun onVideoPositionChanged(item: Video, playTime: Int) {
        // playTime is compared for exact equality, so only the reported values 5 and 15 produce an
        // event. A sequence such as 4 then 6 sends nothing. The same value reported twice sends
        // the event twice, because no record of sent values is kept.
        if(playTime == 5 || playTime == 15) {
            fragment.eventTracker.track(
                WatchingVideoEvent(
                    videoId = item.id,
                    taggedContentId = (component as Advertisement).advertisementId,
                    taggedContentType = "advertisement",
                    playTime = playTime
                )
            )
        }

    }
}
