/*
 * Drives one video player for a single url shown in the given view, and keeps a window index and
 * position so playback can be torn down and rebuilt where it stopped. Construction builds the data
 * source factory and treats window 0, position 0 as unset. scheduleInitialize (only with autoPlay)
 * or a direct initializePlayer call creates the player once, wires the listener and event logger,
 * and prepares the media source from the saved position whenever pendingPrepare is set. The
 * listener forwards playback states to stateListener, logs decoder and track errors, and on any
 * playback error marks pendingPrepare. release saves the state and drops the player and its
 * helpers, so a later initializePlayer can build a fresh one, optionally after restoreState.
 */
package com.tortefen.android.feature.shared.video

import android.content.Context
import android.os.Handler
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.f2
import com.google.android.exoplayer2.s1
import com.google.android.exoplayer2.x0
import com.google.android.exoplayer2.z0
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.g0
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.k_2
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.n
import com.google.android.exoplayer2.upstream.r
import com.google.android.exoplayer2.upstream.t
import com.google.android.exoplayer2.upstream.v
import com.tortefen.android.feature.shoppablelive.miniplayer.MiniPlayer
import com.tortefen.android.video.view.SSSimpleExoPlayerView
import com.tortefen.common.AppLogger
import com.tortefen.common.VideoSourceFactory

/**
 * windowIndex and positionMs are where the next prepare starts; savePlaybackState, restoreState
 * and resetPosition overwrite them.
 */
class VideoPlayerController constructor(
    context: Context,
    val url: String,
    private val playerView: SSSimpleExoPlayerView,
    private var windowIndex: Int,
    private var positionMs: Long,
    private val muted: Boolean,
    private val useController: Boolean,
    private val autoPlay: Boolean
) {
    /**
     * One callback is made per state value passed to the listener's T method, and unknown values
     * are ignored.
     */
    interface PlaybackStateListener {
        fun onBuffering()
        fun onEnded()
        fun onReady()
        fun onIdle()
    }

    val context: Context = context

    private val bandwidthMeter: com.google.android.exoplayer2.upstream.r = com.google.android.exoplayer2.upstream.r.b_2(context).a()
    var trackSelector: DefaultTrackSelector? = null
        private set
    var player: f2? = null
        private set

    /**
     * Set when a player is created and on every error, and cleared right after a prepare; while it
     * is set, J copies the player's position into the saved state.
     */
    var pendingPrepare = false

    private var eventLogger: EventLogger? = null
    var stateListener: PlaybackStateListener? = null

    // -9223372036854775807L marks an unset time
    val currentPosition: Long
        get() {
            // With no player, or when h() is false, the unset time is returned.
            if (player != null && player!!.h()) {
                return Math.max(0L, player!!.getCurrentPosition())
            }

            return -9223372036854775807L
        }

    /**
     * Handler() with no Looper argument binds to the thread that first reads this, and it throws
     * if that thread has no Looper; NONE adds no locking.
     */
    val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler() }

    /**
     * Kept as one instance so that release can cancel a pending scheduleInitialize post through
     * removeCallbacks.
     */
    private val initializeRunnable = Runnable { initializePlayer() }

    private val playerListener = object : s1.c_2 {
        override fun g(z: Boolean) {}

        override fun J(i: Int) {
            if (pendingPrepare) {
                savePlaybackState()
            }
        }

        override fun T(z: Boolean, i: Int) {
            stateListener?.apply {
                // 1 idle, 2 buffering, 3 ready, 4 ended
                when (i) {
                    1 -> onIdle()
                    2 -> onBuffering()
                    3 -> onReady()
                    4 -> onEnded()
                }
            }
        }

        override fun L(error: ExoPlaybackException) {
            var errorString: String? = null
            // 1 is a renderer error
            if (error.b == 1) {
                val cause = error.g()
                if (cause is MediaCodecRenderer.DecoderInitializationException) {
                    // Special case for decoder initialization failures.
                    if (cause.c?.a == null) {
                        if (cause.cause is MediaCodecUtil.DecoderQueryException) {
                            errorString = "error_querying_decoders"
                        } else if (cause.b) {
                            errorString = "error_no_secure_decoder" + cause.a
                        } else {
                            errorString = "error_no_decoder" + cause.a
                        }
                    } else {
                        errorString = "error_instantiating_decoder" + cause.c?.a
                    }
                }
            }
            if (errorString != null) {
                AppLogger.logError(this, "SSExoEventLogger$errorString")
            }
            // Set before the branch so both paths re-prepare: the live-window path right here, the
            // other on the next initializePlayer, starting from the position saved below.
            pendingPrepare = true

            // For example, a live error whose cause chain holds BehindLiveWindowException sets
            // windowIndex to -1 and positionMs to the unset time. Because the player already
            // exists, initializePlayer then only re-prepares it.
            if (isBehindLiveWindow(error)) {
                resetPosition()
                initializePlayer()
            } else {
                savePlaybackState()
            }
        }

        override fun G(trackGroups: TrackGroupArray, trackSelections: k_2) {
            // Nothing is logged if no selector exists yet or if g() returns null.
            val mappedTrackInfo = trackSelector?.g()
            if (mappedTrackInfo != null) {
                // renderer 2 is video, 1 is audio; support 1 means unsupported tracks
                if (mappedTrackInfo.h(2) == 1) {
                    AppLogger.logError(this, "SSExoEventLoggererror_unsupported_video")
                }
                if (mappedTrackInfo.h(1) == 1) {
                    AppLogger.logError(this, "SSExoEventLoggererror_unsupported_audio")
                }
            }
        }
    }

    private val mediaSourceFactory: n.a
    init {
        // bandwidthMeter is initialized above this block, so createDataSourceFactory(true) can
        // read it here.
        mediaSourceFactory = createDataSourceFactory(true)
        resetIfAtStart()
    }

    /**
     * A null meter is passed through unchanged to both t and the HTTP factory.
     */
    fun buildDataSourceFactory(bandwidthMeter: com.google.android.exoplayer2.upstream.r?): n.a {
        return t(context, bandwidthMeter, createHttpDataSourceFactory(bandwidthMeter))
    }

    fun createDataSourceFactory(useBandwidthMeter: Boolean): n.a {
        return buildDataSourceFactory(if (useBandwidthMeter) bandwidthMeter else null)
    }

    fun createHttpDataSourceFactory(bandwidthMeter: com.google.android.exoplayer2.upstream.r?): com.google.android.exoplayer2.upstream.HttpDataSource.b_2 {
        return com.google.android.exoplayer2.upstream.v("ss_exoplayer", bandwidthMeter)
    }

    /**
     * eventLogger is set only by initializePlayer, so calling this earlier fails at the !!.
     */
    fun buildMediaSource(url: String): g0 {
        return VideoSourceFactory.createSource(url).apply {
            d(mainHandler, eventLogger!!)
        }
    }

    /**
     * Treats a zero position on the first window as an unset position.
     */
    fun resetIfAtStart() {
        // For example, (0, 0) becomes (-1, unset), while (0, 5000) and (1, 0) are kept.
        if (positionMs == 0L && windowIndex == 0) {
            resetPosition()
        }
    }

    fun resetPosition() {
        windowIndex = -1
        positionMs = -9223372036854775807L
    }

    fun isPlaying(): Boolean {
        return player?.z() ?: false
    }

    /**
     * A second call reuses the existing player. It re-applies n(true) and the volume, prepares
     * only if pendingPrepare is set, and always pauses the MiniPlayer for this context at the end.
     */
    fun initializePlayer() {
        if (player == null) {
            val adaptiveVideoTrackSelectionFactory = com.google.android.exoplayer2.trackselection.d_2.b_2()
            trackSelector = DefaultTrackSelector(context, adaptiveVideoTrackSelectionFactory)
            eventLogger = EventLogger(trackSelector!!)

            // extension renderers off
            val extensionRendererMode = 0
            val renderersFactory = z0(context)
                .i(extensionRendererMode)

            val newPlayer = f2
                .b_2(context, renderersFactory)
                .y(bandwidthMeter)
                .A(trackSelector!!)
                .z(x0.a().a())
                .x()
                .apply {
                    E(playerListener)
                    z0(eventLogger!!)
                }

            player = newPlayer
            // This ensures the new player is prepared below from the saved window position.
            pendingPrepare = true

            if (muted) {
                player!!.c1(2)
            } else {
                player!!.c1(1)
            }

            playerView.useController = useController
            playerView.player = player
        }

        player?.apply {
            n(true)
            f1(if (muted) 0.0f else 1.0f)
        }

        if (pendingPrepare) {
            val mediaSource = buildMediaSource(url)
            // After resetPosition, the unset time is what reaches Y0 here.
            player!!.Y0(mediaSource, positionMs)
            player!!.prepare()
            pendingPrepare = false
        }

        MiniPlayer.from(context).pause()
    }

    fun pause() {
        player?.n(false)
    }

    /**
     * Only errors with b equal to 0 are inspected, and the whole cause chain from h() is walked,
     * so a wrapped BehindLiveWindowException still counts.
     */
    fun isBehindLiveWindow(e: ExoPlaybackException?): Boolean {
        if (e == null) {
            return false
        }
        // 0 is a source error
        if (e.b != 0) {
            return false
        }
        var cause: Throwable? = e.h()
        while (cause != null) {
            if (cause is BehindLiveWindowException) {
                return true
            }
            cause = cause.cause
        }
        return false
    }

    fun scheduleInitialize() {
        // The delay is 300 ms on mainHandler; with autoPlay false, nothing is posted.
        if (autoPlay) mainHandler.postDelayed(initializeRunnable, 300)
    }

    /**
     * The pending post is cancelled first so it cannot recreate the player afterwards. State is
     * saved while the player still exists so that a later initializePlayer resumes from there.
     */
    fun release() {
        mainHandler.removeCallbacks(initializeRunnable)
        savePlaybackState()
        player?.release()
        player = null
        trackSelector = null
        eventLogger = null
    }

    fun savePlaybackState() {
        if (player != null) {
            // If h() is false at this point, currentPosition stores the unset time.
            windowIndex = player!!.l()
            positionMs = currentPosition
        }
    }

    /**
     * This only affects the next prepare and does not move a player that is already prepared.
     */
    fun restoreState(windowIndex: Int, positionMs: Long) {
        this.windowIndex = windowIndex
        this.positionMs = positionMs
    }
}
