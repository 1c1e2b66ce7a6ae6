/*
 * Video action listener for a style's media viewer that turns each playback callback into an
 * analytics event through the detail fragment's tracker. Every event carries the video id, the
 * style id, and a source value that is "advertisement" when the style has an advertisement and
 * "style" otherwise. The mapping from callback to event goes by the code, not by the method names.
 */
package com.tortefen.android.feature.style.detail

import android.content.Context
import com.tortefen.android.analytics2.CompleteWatchingVideoEvent
import com.tortefen.android.analytics2.PlayVideo
import com.tortefen.android.analytics2.ViewVideoCard
import com.tortefen.android.analytics2.WatchingVideoEvent
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.user.UserState
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.imageviewer.n1grid.VideoActionListener

class StyleVideoPlaybackListener(
    private val modelBuilder: ModelBuilder,
    private val reactionsState: StyleReactionsState,
    private val style: BaseStyle,
    private val state: StyleDetailState?,
    private val userState:UserState,
    private val user:User,
    private val isMe:Boolean,
    private val context: Context
) : VideoActionListener {
    /**
     * A video click logs PlayVideo.
     */
    override fun onVideoClicked(video: Video) {
        modelBuilder.fragment.eventTracker
            .track(
                PlayVideo(
                    video.id, style.id,
                    if (style.advertisement != null) "advertisement" else "style"
                )
            )
    }

    /**
     * This callback logs CompleteWatchingVideoEvent.
     */
    override fun onVideoPlayClicked(video: Video) {
        modelBuilder.fragment.eventTracker
            .track(
                CompleteWatchingVideoEvent(
                    video.id, style.id,
                    if (style.advertisement != null) "advertisement" else "style"
                )
            )
    }

    /**
     * This callback logs ViewVideoCard.
     */
    override fun onVideoDeleteClicked(video: Video) {
        modelBuilder.fragment.eventTracker
            .track(
                ViewVideoCard(
                    video.id, style.id,
                    if (style.advertisement != null) "advertisement" else "style"
                )
            )
    }

    override fun onVideoPositionChanged(video: Video, position: Int) {
        // Only an exact 5 or 15 logs anything. Positions reported around those values log nothing,
        // and the same value reported twice logs twice.
        if (position == 5 || position == 15) {
            modelBuilder.fragment.eventTracker
                .track(
                    WatchingVideoEvent(
                        video.id, style.id,
                        if (style.advertisement != null) "advertisement" else "style", position
                    )
                )
        }
    }
}
