/*
 * Plays a shoppable live or replay video with ExoPlayer, driven by two stores taken from the
 * parent fragment's ViewModelProvider. Content loaded by the shoppable store is passed to the
 * video store. The video store's states then build the media source and start, seek, pause,
 * resume, release or hand off the player. Listeners attached in startPlayer report position, ad
 * progress, first frame, metadata time and errors back to the video store, and drive retries
 * through RetryManager and the connectivity receiver. The fragment owns the player until minimize
 * hands it to MiniPlayer; after that, player is null and onPause skips the release.
 */
package com.tortefen.android.feature.shoppablelive

import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.event.EventTracker
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.tortefen.android.analytics2.ViewLiveBumperAd
import com.tortefen.android.analytics2.ViewLiveBumperAdComplete
import com.tortefen.android.analytics2.ViewReplayBumpderAdComplete as ViewReplayBumperAdComplete
import com.tortefen.android.analytics2.ViewReplayBumpderAd as ViewReplayBumperAdEvent
import com.tortefen.android.binding.ShoppableVideoBinding as FragmentShoppableVideoBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shoppablelive.miniplayer.MiniPlayer
import com.tortefen.common.IdUtils
import com.tortefen.common.VideoSourceFactory
import com.tortefen.common.util.canDrawOverlaysCompat
import com.tortefen.common.util.bitmap
import com.tortefen.common.util.retryLiveHls
import com.tortefen.common.utils.ConnectivityReceiver
import com.tortefen.common.utils.PeriodicTimer
import com.tortefen.common.utils.RetryManager
import com.tortefen.network.model.Picture
import org.joda.time.format.DateTimeFormat

class ShoppableVideoFragment : BaseDi2Fragment<FragmentShoppableVideoBinding>(FragmentShoppableVideoBinding::inflate) {
    companion object {
        /**
         * onCreate reads these arguments back under the same keys; siblingIds travels as a string
         * array and is turned back into a list there.
         */
        fun newInstance(liveId: String, siblingIds: List<String>, ignoreAd: Boolean): ShoppableVideoFragment =
            ShoppableVideoFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_STRING_LIVE_ID", liveId)
                    putStringArray("EXTRA_LIST_STRING_SIBLING_IDS", siblingIds.toTypedArray())
                    putBoolean("EXTRA_BOOLEAN_IGNORE_AD", ignoreAd)
                }
            }
    }

    /**
     * Set only by minimize, and never reset. Once set, onPause no longer releases the player or
     * dispatches VideoStop.
     */
    private var isMinimized: Boolean = false
    private lateinit var liveId: String
    private lateinit var siblingIds: List<String>
    private var ignoreAd: Boolean = false

    private var player: SimpleExoPlayer? = null
    private val periodicTimer = PeriodicTimer()
    private val retryManager = RetryManager()

    lateinit var koreFactory: ActionViewModel.ViewModelFactory
    lateinit var eventTracker: EventTracker

    private lateinit var videoKore: ShoppableLiveStore
    private lateinit var shoppableKore: ShoppableKore

    /**
     * On reconnect, the existing player is prepared again only when shouldPlay holds, which
     * includes a pending source-error retry. The receiver is registered in onResume and
     * unregistered in onPause.
     */
    private val connectivityReceiver = ConnectivityReceiver { connected ->
        if (connected) {
            if (shouldPlay()) {
                player?.prepare()
            }
        }
    }
    private val playerListener = object : Player.EventListener {
        // Set on any source error other than BehindLiveWindowException and cleared when the player
        // reaches state 3. shouldPlay lets connectivity and RetryManager retries through only
        // while this flag is set.
        private var retrying = false
        fun isRetrying(): Boolean = retrying

        // A discontinuity reason of 0 is taken as the bumper ad finishing. The store leaves ad
        // mode, and the live or replay completion event is tracked with the content id and
        // advertisement id.
        override fun onPositionDiscontinuity(state: Int) {
            if (state == 0) {
                videoKore.dispatch(ShoppableLiveStore.Action.AdVideoEnd)
                shoppableKore.viewData?.content?.let { content ->
                    if (content.isOnAir) {
                        eventTracker.track(ViewLiveBumperAdComplete(content.id, content.advertisement?.id))
                    } else {
                        eventTracker.track(ViewReplayBumperAdComplete(content.id, content.advertisement?.id))
                    }
                }
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            // Errors are dropped once the store has reached VIDEO_END, whose subscriber releases
            // the player.
            if (videoKore.viewData?.state == ShoppableLiveStore.State.VIDEO_END) {
                return
            }

            // A failing ad is not retried; the store is told the ad was canceled instead.
            if (videoKore.viewData?.isPlayingAd == true) {
                videoKore.dispatch(ShoppableLiveStore.Action.AdVideoCanceled)
                return
            }

            // Only source errors get handling; other error types fall through with no action.
            when (error.type) {
                ExoPlaybackException.TYPE_SOURCE -> {
                    // Falling behind the live window retries at once. Other source errors mark
                    // retrying and start at most one RetryManager run, whose block retries only
                    // while shouldPlay still holds.
                    when (error.sourceException) {
                        is BehindLiveWindowException -> retryPlayback()
                        else -> {
                            retrying = true
                            if (!retryManager.running) {
                                retryManager.retry {
                                    if (shouldPlay()) retryPlayback()
                                }
                            }
                        }
                    }
                }
            }
        }

        // For live content outside an ad, the stream is reloaded from content.videoUrl through
        // retryLiveHls; ads and replays just prepare the current player again. Nothing happens
        // when the content, the player or the URL is missing.
        fun retryPlayback() {
            shoppableKore.viewData?.content?.also { content ->
                if (content.isOnAir && videoKore.viewData?.isPlayingAd == false) {
                    player ?: return
                    val videoUrl = content.videoUrl ?: return
                    player?.retryLiveHls(videoUrl)
                } else {
                    player?.prepare()
                }
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // While the player is ready and playing, position and duration go to the store every
            // 500 ms. Any other combination stops the timer, so paused or buffering video sends no
            // updates; samples with C.TIME_UNSET are skipped.
            if (playbackState == 3 && playWhenReady) {
                periodicTimer.startInterval(500) {
                    val position = player?.currentPosition ?: C.TIME_UNSET
                    val duration = player?.duration ?: C.TIME_UNSET
                    if (position != C.TIME_UNSET && duration != C.TIME_UNSET) {
                        videoKore.dispatch(ShoppableLiveStore.Action.UpdatePosition(position, duration))
                    }
                }
            } else {
                periodicTimer.stop()
            }

            // 2: buffering, 3: ready, 4: ended
            when (playbackState) {
                2 -> binding.pbLoadingIndicator.visibility = View.VISIBLE
                3 -> {
                    binding.pbLoadingIndicator.visibility = View.INVISIBLE
                    // Reaching ready ends the retry cycle: the flag is cleared and any pending
                    // RetryManager run is canceled.
                    retrying = false
                    retryManager.cancel()
                }
                4 -> {
                    // VideoEnd leads the subscriber in onViewCreated to release the player.
                    videoKore.dispatch(ShoppableLiveStore.Action.VideoEnd)
                    binding.pbLoadingIndicator.visibility = View.INVISIBLE
                }
                else -> binding.pbLoadingIndicator.visibility = View.INVISIBLE
            }
        }
    }

    private val videoListener = object : VideoListener {
        override fun onRenderedFirstFrame() {
            // The thumbnail fades out once video is visible and is hidden when the animation ends;
            // the VIDEO_STOP state restores it at full alpha.
            binding.ivThumbnail.animate().alpha(0f).withEndAction {
                binding.ivThumbnail.setVisibility(View.INVISIBLE)
            }.start()

            // Ad view events are tracked on the first frame, split into live and replay in the
            // same way as the completion events.
            if (videoKore.viewData?.isPlayingAd == true) {
                shoppableKore.viewData?.content?.also { content ->
                    if (content.isOnAir) {
                        eventTracker.track(ViewLiveBumperAd(content.id, content.advertisement?.id))
                    } else {
                        eventTracker.track(ViewReplayBumperAdEvent(content.id, content.advertisement?.id))
                    }
                }
            }
        }
    }

    private val metadataOutput = object : MetadataOutput {
        // Each ID3 text frame's value is parsed as a timestamp, and its millisecond value is added
        // to content.startedAt. The result is dispatched as UpdateVideoTime.
        override fun onMetadata(metadata: Metadata) {
            (0 until metadata.length()).map { metadata.get(it) }
                .filterIsInstance<TextInformationFrame>()
                .forEach { entry ->
                    shoppableKore.viewData?.content?.also { content ->
                        if (content.startedAt == null) {
                            // Frames are skipped while the content has no startedAt, since there
                            // is no base time to add to.
                            return@forEach
                        }

                        // If either pattern fails to match, IllegalArgumentException is thrown; it
                        // is only logged, and that frame is skipped.
                        try {
                            val offsetTime = org.joda.time.DateTime.parse(entry.value, DateTimeFormat.forPattern(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'z'"
                            ))
                            val startTime = org.joda.time.DateTime.parse(
                                shoppableKore.viewData?.content?.startedAt,
                                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                            )
                            val videoTime = startTime.plus(offsetTime.millis)
                            videoKore.dispatch(ShoppableLiveStore.Action.UpdateVideoTime(videoTime.millis))
                        } catch (e: IllegalArgumentException) {
                            Log.w("ShoppableVideoFragment", "wrong video date format", e)
                        }
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to IdUtils.empty(), an empty list and false, so the lateinit
        // fields are always initialized here.
        liveId = arguments?.getString("EXTRA_STRING_LIVE_ID") ?: IdUtils.empty()
        siblingIds = arguments?.getStringArray("EXTRA_LIST_STRING_SIBLING_IDS")?.toList() ?: emptyList()
        ignoreAd = arguments?.getBoolean("EXTRA_BOOLEAN_IGNORE_AD", false) ?: false

        // Both stores are scoped to the parent fragment, so their state is shared with the parent
        // rather than owned by this fragment.
        videoKore = ViewModelProvider(requireParentFragment(), koreFactory).get(ShoppableLiveStore::class.java)
        shoppableKore = ViewModelProvider(requireParentFragment(), koreFactory).get(ShoppableKore::class.java)
    }

    override fun onPause() {
        // When minimized, the player already belongs to MiniPlayer and player is null here, so no
        // release or VideoStop is sent.
        if (!isMinimized) {
            releasePlayer()
            videoKore.dispatch(ShoppableLiveStore.Action.VideoStop)
        }
        context?.unregisterReceiver(connectivityReceiver)
        super.onPause()
    }

    override fun onResume() {
        // The receiver is registered only while resumed, which matches the RESUMED check in
        // shouldPlay.
        super.onResume()
        context?.also {
            it.registerReceiver(connectivityReceiver, IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pbLoadingIndicator.apply {
            isIndeterminate = true
            // The indeterminate drawable's colors are multiplied by white.
            getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
        }

        // Each CONTENT_LOADED emission loads the content picture and hands the content, with
        // ignoreAd, to the video store.
        disposeOnDestroyView(shoppableKore.subscribeViewData {
            when (it.state) {
                ShoppableKore.State.CONTENT_LOADED -> {
                    it.content?.let { content ->
                        loadThumbnail(content.picture)
                        videoKore.dispatch(ShoppableLiveStore.Action.ContentLoadCompleted(content, ignoreAd))
                    }
                }
                else -> {
                }
            }
        })

        // Each video store state maps to one player command, and other states are ignored.
        // READY_FOR_PREPARE rebuilds the player from it.media, using isResume as the initial
        // playWhenReady.
        disposeOnDestroyView(videoKore.subscribeViewData {
            when (it.state) {
                ShoppableLiveStore.State.READY_FOR_PREPARE -> {
                    val mediaSource = buildMediaSource(it.media)
                    startPlayer(mediaSource, it.isResume)
                }
                ShoppableLiveStore.State.VIDEO_SEEKING -> player?.seekTo(it.positionMs)
                ShoppableLiveStore.State.VIDEO_RESUMED -> player?.playWhenReady = true
                ShoppableLiveStore.State.VIDEO_PAUSED -> player?.playWhenReady = false
                ShoppableLiveStore.State.VIDEO_STOP -> {
                    binding.ivThumbnail.alpha = 1f
                    binding.ivThumbnail.setVisibility(View.VISIBLE)
                }
                ShoppableLiveStore.State.VIDEO_END -> releasePlayer()
                ShoppableLiveStore.State.VIDEO_MINIMIZE -> {
                    // Minimizing needs overlay permission and an existing player. The player then
                    // moves to MiniPlayer, and the activity finishes with no transition animation.
                    // Otherwise the state is ignored and playback continues here.
                    if (canDrawOverlaysCompat(context) && player != null) {
                        minimize()
                        activity?.also {
                            it.finish()
                            it.overridePendingTransition(0, 0)
                        }
                    }
                }
                else -> {
                }
            }
        })
    }

    /**
     * True only when the fragment is resumed, a source-error retry is pending and the video has
     * not ended. It gates both reconnect and RetryManager retries.
     */
    private fun shouldPlay(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            playerListener.isRetrying() &&
            videoKore.viewData?.state != ShoppableLiveStore.State.VIDEO_END
    }

    private fun buildMediaSource(list: List<MediaItem>): MediaSource {
        // picks the source type from the content type inferred for each media
        list.mapNotNull {
            // Entries of any other inferred type are dropped, and the rest play back to back in
            // list order. An empty result still builds a ConcatenatingMediaSource with no
            // children.
            when (Util.inferContentType(it.url)) {
                2 -> VideoSourceFactory.createHlsSource(it.url)
                4 -> VideoSourceFactory.createProgressiveSource(it.url)
                else -> null
            }
        }.toTypedArray().apply {
            return com.google.android.exoplayer2.source.ConcatenatingMediaSource(*this)
        }
    }

    private fun startPlayer(mediaSource: MediaSource, playWhenReady: Boolean) {
        // If the fragment is not resumed, a READY_FOR_PREPARE arriving in the background builds
        // nothing.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        // The previous player is released first, which also stops the timer and cancels retries,
        // so listeners are never left on an older player.
        releasePlayer()
        player = SimpleExoPlayer.Builder(requireContext()).build().also {
            it.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(1)
                    .setContentType(3).build(),
                true
            )
            // Listeners are attached before prepare so that the first state changes and errors
            // reach them.
            it.addListener(playerListener)
            it.addVideoListener(videoListener)
            it.addMetadataOutput(metadataOutput)
            it.playWhenReady = playWhenReady
            it.setMediaSource(mediaSource)
            it.prepare()
        }
        binding.pvLive.player = player
    }

    private fun loadThumbnail(picture: Picture?) {
        picture?.also {
            // The requested size comes from ivThumbnail's current width, which is 0 before layout.
            // A null picture leaves the thumbnail unchanged.
            Glide.with(this).load(it.getResizedRatioUrl(binding.ivThumbnail.width)).centerCrop()
                .into(binding.ivThumbnail)
        }
    }

    /**
     * Reads the current frame from the player view through the bitmap() extension; the result may
     * be null.
     */
    fun captureVideoBitmap(): Bitmap? = binding.pvLive.bitmap()

    private fun minimize() {
        // Hands the player to MiniPlayer instead of releasing it. This fragment's listeners are
        // removed first so it stops reacting to player events, and player is cleared so that later
        // releasePlayer calls leave playback running.
        isMinimized = true

        periodicTimer.stop()

        player?.also {
            it.removeListener(playerListener)
            it.removeVideoListener(videoListener)
            it.removeMetadataOutput(metadataOutput)
            context?.also { context ->
                val show = if (shoppableKore.viewData?.content?.isOnAir == true) 0 else 1
                MiniPlayer.get(context).show(liveId, show, siblingIds, it)
            }
        }
        player = null
        binding.pvLive.player = null
    }

    /**
     * Works with no player: it still detaches the view and stops the timer and RetryManager.
     * startPlayer relies on this before building a new player.
     */
    private fun releasePlayer() {
        player?.also {
            it.playWhenReady = false
            it.stop()
            it.release()
        }
        player = null
        binding.pvLive.player = null

        periodicTimer.stop()
        retryManager.cancel()
    }
}
