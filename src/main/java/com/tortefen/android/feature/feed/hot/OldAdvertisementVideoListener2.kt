/*
 * Reports video playback events for an advertisement card in the hot feed to the fragment's event
 * tracker. Each callback sends the video id, the advertisement id as the content id, and the fixed
 * content type advertisement. Position updates are filtered so that only the 5 and 15 marks are
 * reported. The component is cast to Advertisement on every callback, so attaching this listener
 * to any other component type throws ClassCastException at the first event.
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

class OldAdvertisementVideoListener2(private val component: HotFeedComponent,
                                  position: Int,
                                  private val fragment: OldHotFeedFragment,
                                  group: EpoxyController,
                                  index: Int,
                                  thumbnailType: ThumbnailType,
                                  context: Context,
                                  user: User,
                                  isPrimary: Boolean,
                                  ref: Ref.ObjectRef<*>,
                                  extra: Int?,
                                  isLast: Boolean) : VideoActionListener {

    override fun onVideoClicked(video: Video) {
        fragment.eventTracker.track(PlayVideo(video.id, (component as Advertisement).advertisementId, "advertisement"))
    }

    override fun onVideoPlayClicked(video: Video) {
        fragment.eventTracker.track(CompleteWatchingVideoEvent(video.id, (component as Advertisement).advertisementId, "advertisement"))
    }

    override fun onVideoDeleteClicked(video: Video) {
        fragment.eventTracker.track(ViewVideoCard(video.id, (component as Advertisement).advertisementId, "advertisement"))
    }

    override fun onVideoPositionChanged(video: Video, playTime: Int) {
        // Only exact values reach the tracker. A playTime of 5 or 15 is logged with that value,
        // while 4, 6 or 30 are dropped, so a mark is logged once for each time the player reports
        // exactly that value.
        when (playTime) {
            5, 15 -> {
                fragment.eventTracker.track(WatchingVideoEvent(video.id, (component as Advertisement).advertisementId, "advertisement", playTime))
            }
        }
    }
}
