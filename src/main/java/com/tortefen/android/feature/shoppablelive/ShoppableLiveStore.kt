/*
 * View model that drives a live video and can place an ad in front of it. Every action goes
 * through the reducer, which returns a copy of ViewData carrying a new State. Loading the content
 * builds the media list, with the ad first when it is eligible and then the video. The load and
 * PrepareWhenReady can arrive in either order and meet at READY_FOR_PREPARE. When the ad ends or
 * is cancelled, it is removed from the list and a follow-up action is sent back in through
 * bindStream. The watch history decides whether an ad is eligible and is updated only when an ad
 * plays to its end.
 */
package com.tortefen.android.feature.shoppablelive

import com.google.android.exoplayer2.C
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.network.model.shoppablelive.LiveContent
import io.reactivex.Single
import org.joda.time.DateTime

class ShoppableLiveStore(
    private val adWatchHistoryManager: AdWatchHistoryManager,
    private val firebaseRemoteConfigManager: RemoteConfigManager
) : ActionViewModel<ShoppableLiveStore.Action, ShoppableLiveStore.ViewData>() {

    sealed class Action {
        data class ContentLoadCompleted(val content: LiveContent, val ignoreAd: Boolean) : Action()
        object PrepareWhenReady : Action()
        data class UpdatePosition(val currentPositionMs: Long,
                                  val durationMs: Long) : Action()
        object VideoResumed : Action()
        object VideoPaused : Action()
        object VideoStop : Action()
        object VideoEnd : Action()
        object AdVideoEnd : Action()
        object AdVideoCanceled : Action()
        object VideoMinimize : Action()
        data class UpdateVideoTime(val time: Long) : Action()
        data class SeekVideo(val positionMs: Long) : Action()
        object SetPlayVideo : Action()
    }

    enum class State {
        NONE,
        CONTENT_LOAD_COMPLETED,
        WAITING_FOR_PREPARE,
        READY_FOR_PREPARE,

        VIDEO_RESUMED,
        VIDEO_SEEKING,
        VIDEO_PLAYING,
        VIDEO_PAUSED,
        VIDEO_STOP,
        VIDEO_END,

        AD_VIDEO_END,
        AD_VIDEO_CANCELED,

        VIDEO_MINIMIZE,
        VIDEO_TIME_UPDATED,

        IGNORE,
    }

    /**
     * Time fields start at C.TIME_UNSET, ExoPlayer's marker for an unknown time, until an action
     * fills them in.
     */
    data class ViewData(
            val state: State = State.NONE,
            val media: List<MediaItem> = emptyList(),
            val isLoadComplete: Boolean = false,
            val isResume: Boolean = false,
            val durationMs: Long = C.TIME_UNSET,
            val positionMs: Long = C.TIME_UNSET,
            val videoTime: Long = C.TIME_UNSET,
            val isPlayingAd: Boolean = false,
            val videoStartTime: Long = C.TIME_UNSET
    ) : SharedFeatureMarker

    override fun createInitialViewData(): ViewData = ViewData()

    override fun createReducer(): (ViewData, Action) -> ViewData = { state, action ->
        when (action) {
            is Action.ContentLoadCompleted -> {
                val media = mutableListOf<MediaItem>()
                // The ad goes first so playback starts with it. The !! are covered because
                // isAdEligible returns true only when the id and url are both non-null.
                if (isAdEligible(action)) media.add(MediaItem(action.content.advertisement!!.id!!,
                        action.content.advertisement!!.url!!, true))
                // Without a video url no content item is added, so the list may hold only the ad
                // or nothing at all.
                action.content.videoUrl?.let {
                    media.add(MediaItem(action.content.id, it, false))
                }
                // If PrepareWhenReady came first, the state is already WAITING_FOR_PREPARE and the
                // load moves straight to READY_FOR_PREPARE. Otherwise it stops at
                // CONTENT_LOAD_COMPLETED until prepare is requested.
                when (state.state) {
                    State.WAITING_FOR_PREPARE -> state.copy(state = State.READY_FOR_PREPARE,
                            media = media,
                            isLoadComplete = true,
                            isPlayingAd = media.containsAdMedia())
                    else -> state.copy(state = State.CONTENT_LOAD_COMPLETED,
                            media = media,
                            isLoadComplete = true)
                }
            }
            is Action.PrepareWhenReady -> when (state.isLoadComplete) {
                // isPlayingAd is worked out here from the list built at load time, so it is true
                // exactly when an ad item is still queued.
                true -> state.copy(state = State.READY_FOR_PREPARE,
                        isPlayingAd = state.media.containsAdMedia())
                // Records that prepare was asked for, so the later ContentLoadCompleted can go
                // straight to ready.
                false -> state.copy(state = State.WAITING_FOR_PREPARE)
            }
            is Action.UpdatePosition -> {
                when (state.state) {
                    // A position update after loading but before prepare also counts as ready. The
                    // reported position is not stored in this case.
                    State.CONTENT_LOAD_COMPLETED -> state.copy(state = State.READY_FOR_PREPARE,
                            isPlayingAd = state.media.containsAdMedia())
                    // From these states the reported times are stored. For example, positionMs
                    // 5000 and durationMs 60000 while VIDEO_SEEKING gives VIDEO_PLAYING with those
                    // values. Any other state turns the update into IGNORE.
                    State.READY_FOR_PREPARE, State.VIDEO_PLAYING, State.VIDEO_SEEKING,
                    State.VIDEO_RESUMED, State.VIDEO_TIME_UPDATED ->
                        state.copy(state = State.VIDEO_PLAYING,
                                durationMs = action.durationMs,
                                positionMs = action.currentPositionMs)
                    else -> state.copy(state = State.IGNORE)
                }
            }
            is Action.UpdateVideoTime -> when {
                // The first reported time is also kept as videoStartTime. For example, updates of
                // 100 and then 250 leave a start of 100 and a time of 250.
                state.videoStartTime == C.TIME_UNSET -> state.copy(state = State.VIDEO_TIME_UPDATED,
                        videoTime = action.time,
                        videoStartTime = action.time)
                else -> state.copy(state = State.VIDEO_TIME_UPDATED, videoTime = action.time)
            }
            is Action.SeekVideo -> state.copy(state = State.VIDEO_SEEKING,
                    positionMs = action.positionMs)
            is Action.VideoPaused -> state.copy(state = State.VIDEO_PAUSED,
                    isResume = false)
            is Action.VideoResumed -> state.copy(state = State.VIDEO_RESUMED,
                    isResume = true)
            is Action.VideoStop -> state.copy(state = State.VIDEO_STOP)
            is Action.VideoEnd -> state.copy(state = State.VIDEO_END)
            is Action.VideoMinimize -> state.copy(state = State.VIDEO_MINIMIZE)
            is Action.AdVideoEnd -> {
                // SetPlayVideo is sent back through bindStream as its own action, so it is reduced
                // in a separate step after this one.
                bindStream(Single.just(Action.SetPlayVideo))
                // Only an ad that plays to its end resets the window used by isAdEligible; a
                // cancelled ad does not.
                adWatchHistoryManager.recordWatchTime(DateTime.now())
                state.copy(state = State.AD_VIDEO_END,
                        media = state.media.filter { !it.isAdVideo }, isPlayingAd = false)
            }
            is Action.AdVideoCanceled -> {
                // Instead of playing, a cancel asks for prepare again. The remaining content then
                // passes through READY_FOR_PREPARE with isPlayingAd worked out anew.
                bindStream(Single.just(Action.PrepareWhenReady))
                state.copy(state = State.AD_VIDEO_CANCELED,
                        media = state.media.filter { !it.isAdVideo }, isPlayingAd = false)
            }
            is Action.SetPlayVideo -> state.copy(state = State.VIDEO_PLAYING)
        }
    }

    /**
     * An ad is shown only if it is not ignored, has both an id and a url, and the latest watch
     * time plus the remote-config interval in minutes is before now.
     */
    private fun isAdEligible(action: Action.ContentLoadCompleted) = when {
        action.ignoreAd -> false
        action.content.advertisement?.id == null -> false
        action.content.advertisement?.url == null -> false
        // Example: a last watch at 10:00 with an interval of 30 gives 10:30. The ad is eligible
        // only once now is after 10:30, so exactly 10:30 is still too early.
        adWatchHistoryManager.getLatestWatchTime()
                .plusMinutes(firebaseRemoteConfigManager.liveAdReeligibilityInterval.toInt())
                .compareTo(DateTime.now()) < 0 -> true
        else -> false
    }

    /**
     * Returns true if any item is an ad, which sets isPlayingAd when the state reaches ready.
     */
    private fun List<MediaItem>.containsAdMedia(): Boolean = find { it.isAdVideo } != null

}
