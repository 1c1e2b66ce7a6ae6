/*
 * Sends analytics for video actions on an advertisement card in the hot feed. Each
 * VideoActionListener callback builds one event from the video id, the advertisement's id and the
 * fixed content type "advertisement", then hands it to the fragment's eventTracker right away. No
 * state is kept between calls.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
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

/**
 * advertisementId is nullable, so an advertisement without an id sends events whose
 * taggedContentId is null.
 */
class AdvertisementVideoListener(
    private val advertisement: Advertisement,
    private val content: String,
    private val contents: List<*>,
    private val position: Int,
    private val component: HotFeedComponent,
    private val fragment: HotFeedFragment,
    private val modelGroup: com.airbnb.epoxy.EpoxyController,
    private val index: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User,
    private val closeToCurrent: Boolean,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<Integer>,
    private val flatIndex: Int?,
    private val firstVisible: Boolean,
) : VideoActionListener {

    /**
     * A tap on the video is tracked as PlayVideo.
     */
    override fun onVideoClicked(video: Video) {
        fragment.eventTracker.track(
            PlayVideo(
                videoId = video.id,
                taggedContentId = advertisement.advertisementId,
                taggedContentType = "advertisement"
            )
        )
    }

    /**
     * The play button is tracked as CompleteWatchingVideoEvent, not as a play event.
     */
    override fun onVideoPlayClicked(video: Video) {
        fragment.eventTracker.track(
            CompleteWatchingVideoEvent(
                videoId = video.id,
                taggedContentId = advertisement.advertisementId,
                taggedContentType = "advertisement"
            )
        )
    }

    /**
     * The delete action is tracked as ViewVideoCard, whose parameter names spell ID in capitals.
     */
    override fun onVideoDeleteClicked(video: Video) {
        fragment.eventTracker.track(
            ViewVideoCard(
                videoID = video.id,
                taggedContentID = advertisement.advertisementId,
                taggedContentType = "advertisement"
            )
        )
    }

    /**
     * Example: playTime 5 tracks WatchingVideoEvent with playTime 5, and 15 does the same with 15.
     * Each call with either value sends its own event, so repeated reports of 5 are each tracked.
     */
    override fun onVideoPositionChanged(video: Video, playTime: Int) {
        // Only exactly 5 and 15 are reported; a play time that jumps past either value sends
        // nothing for it.
        if (playTime == 5 || playTime == 15) {
            fragment.eventTracker.track(
                WatchingVideoEvent(
                    videoId = video.id,
                    taggedContentId = advertisement.advertisementId,
                    taggedContentType = "advertisement",
                    playTime = playTime
                )
            )
        }
    }
}
