/*
 * Sends analytics for video actions on a style card in the hot feed, using the same event for each
 * callback as AdvertisementVideoListener. Events are tagged with the style's id. The content type
 * is worked out on every call: "advertisement" when the style has a non-null advertisement,
 * "style" otherwise. Every callback casts the component to BaseStyle, so any other
 * HotFeedComponent throws ClassCastException.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.tortefen.android.analytics2.PlayVideo
import com.tortefen.android.analytics2.CompleteWatchingVideoEvent
import com.tortefen.android.analytics2.ViewVideoCard
import com.tortefen.android.analytics2.WatchingVideoEvent
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener

class StyleVideoListener(
    private val component: HotFeedComponent,
    private val position: Int,
    private val fragment: HotFeedFragment,
    private val modelGroup: com.airbnb.epoxy.EpoxyController,
    private val index: Int,
    private val thumbnailType: ThumbnailType,
    private val context: Context,
    private val user: User?,
    private val closeToCurrent: Boolean,
    private val ref: kotlin.jvm.internal.Ref.ObjectRef<Integer>,
    private val flatIndex: Int?,
    private val firstVisible: Boolean,
) : VideoActionListener {

    /**
     * Example: a style with id s1 that carries an advertisement tags PlayVideo with s1 and type
     * "advertisement". The advertisement's own id is never used.
     */
    override fun onVideoClicked(video: Video) {
        fragment.eventTracker.track(
            PlayVideo(
                videoId = video.id,
                taggedContentId = (component as BaseStyle).id,
                taggedContentType = if ((component as BaseStyle).advertisement != null) "advertisement" else "style"
            )
        )
    }

    /**
     * The play button maps to CompleteWatchingVideoEvent.
     */
    override fun onVideoPlayClicked(video: Video) {
        fragment.eventTracker.track(
            CompleteWatchingVideoEvent(
                videoId = video.id,
                taggedContentId = (component as BaseStyle).id,
                taggedContentType = if ((component as BaseStyle).advertisement != null) "advertisement" else "style"
            )
        )
    }

    /**
     * The delete action maps to ViewVideoCard.
     */
    override fun onVideoDeleteClicked(video: Video) {
        fragment.eventTracker.track(
            ViewVideoCard(
                videoID = video.id,
                taggedContentID = (component as BaseStyle).id,
                taggedContentType = if ((component as BaseStyle).advertisement != null) "advertisement" else "style"
            )
        )
    }

    override fun onVideoPositionChanged(video: Video, playTime: Int) {
        // Only exact play times count. 5 and 15 each send a WatchingVideoEvent carrying that
        // value, while 4, 6 or a jump from 3 to 20 send nothing.
        if (playTime == 5 || playTime == 15) {
            fragment.eventTracker.track(
                WatchingVideoEvent(
                    videoId = video.id,
                    taggedContentId = (component as BaseStyle).id,
                    taggedContentType = if ((component as BaseStyle).advertisement != null) "advertisement" else "style",
                    playTime = playTime
                )
            )
        }
    }
}
