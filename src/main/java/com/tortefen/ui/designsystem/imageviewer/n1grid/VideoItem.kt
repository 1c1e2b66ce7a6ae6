/*
 * Shows one video page: a thumbnail, a blurred end screen with a replay button, and an ExoPlayer
 * that exists only while the page may play. setVisibleHint, setVisibleInWindow and setVideo each
 * call updatePlayback. updatePlayback releases the player unless the video has a non-blank url and
 * the page is both hinted visible and in window; when those hold, startPlayer also needs auto-play
 * before it builds a new player. Releasing saves the playback position into the Video and the
 * shared DimensionCache, and the next start reads it back. Two listener classes turn player events
 * into spinner, remaining-time and end-screen updates and into calls on onVideoEventListener.
 */
package com.tortefen.ui.designsystem.imageviewer.n1grid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.ColorIds
import app.ui.binding.VideoItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.video.VideoListener
import com.tortefen.common.DimensionCache
import com.tortefen.common.VideoSourceFactory
import com.tortefen.common.bootstrap.VideoSettings
import com.tortefen.common.image.BlurTransformation
import com.tortefen.common.image.ImageSize
import com.tortefen.common.utils.PeriodicTimer
import com.tortefen.common.util.dipToFloatPixels
import com.tortefen.common.util.findActivity
import com.tortefen.common.util.getColor
import com.tortefen.common.util.isActivityRunning
import com.tortefen.common.util.isEven
import com.tortefen.common.util.loadImageResource
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.setVisibleWhen
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video

class VideoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VideoPlayerHost {

    private val viewBinding: VideoItemBinding =
        VideoItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Pixel size requested for both the thumbnail and the blurred end-screen image.
     */
    private val thumbnailSize: Int = ImageSize.S_640.pixelSize

    /**
     * Drives the 500 ms progress ticks while playing; it is stopped on release and whenever the
     * player leaves the playing-and-ready state.
     */
    private val playbackTimer: PeriodicTimer = PeriodicTimer()
    private val soundSettings: VideoSettings = VideoSettings(context)

    var videoCache: Cache? = null
        set(value) {
            field = value
        }
    var videoPlayStatus: DimensionCache? = null
        set(value) {
            field = value
        }
    var videoInfoChipsBinder: ItemActionListener? = null
        set(value) {
            field = value
            // Setting a binder sends it the current mute state at once.
            syncChipsSound()
        }

    /**
     * Non-null only between startPlayer and releasePlayer; each start builds a new instance.
     */
    private var player: SimpleExoPlayer? = null
    private var visibleHint: Boolean = false
    private var visibleInWindow: Boolean = false
    private var video: Video? = null
    private var autoPlay: Boolean = false

    var onVideoEventListener: VideoActionListener? = null

    fun getVisibleHint(): Boolean = visibleHint

    fun isVisibleInWindow(): Boolean = visibleInWindow

    private fun clearKeepScreenOn() {
        val activity = context.findActivity()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Yields duration minus position in ms, or C.TIME_UNSET when there is no player or either
     * value is unknown; duration 30000 and position 12500 give 17500.
     */
    private fun getRemainingMillis(): Long {
        val position = player?.currentPosition ?: C.TIME_UNSET
        val duration = player?.duration ?: C.TIME_UNSET
        return if (position != C.TIME_UNSET && duration != C.TIME_UNSET) duration - position else C.TIME_UNSET
    }

    private fun hideEndGroup() {
        viewBinding.endGroup.setInvisible()
    }

    init {
        // Replay hides the end screen and seeks to the start; playWhenReady is left as it is, and
        // the keep-screen-on flag dropped at the end is set again.
        viewBinding.replayIcon.setOnClickListener {
            hideEndGroup()
            player?.seekTo(0)
            if (player != null) setKeepScreenOn()
        }
    }

    private fun canAutoPlay(): Boolean {
        val url = video?.url
        // All three must hold; the auto-play setting is checked later, in startPlayer.
        return !url.isNullOrBlank() && getVisibleHint() && isVisibleInWindow()
    }

    private fun setKeepScreenOn() {
        val activity = context.findActivity()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun updatePlayback() {
        if (canAutoPlay()) {
            startPlayer()
        } else {
            releasePlayer()
        }
    }

    private fun startPlayer() {
        // Without auto-play nothing starts, and an existing player is left as it is rather than
        // released.
        if (!autoPlay) return
        val videoUrl = video?.url ?: return
        hideEndGroup()
        // Releasing first keeps at most one player per item and saves the old player's position
        // before the new source reads it.
        releasePlayer()
        syncChipsSound()
        setKeepScreenOn()

        val player = SimpleExoPlayer.Builder(context).build().apply {
            addListener(VideoItemPlayerListener(videoUrl, this@VideoItem))
            addVideoListener(VideoItemVideoListener(videoUrl, this@VideoItem))
            playWhenReady = true
            // Volume follows the stored mute setting as read at start time.
            volume = if (soundSettings.isMuted) 0f else 1f
            setMediaSourceWithStart(this, videoUrl)
            prepare()
        }

        viewBinding.video.player = player
        this.player = player
    }

    private fun setRemainingTime(remainingTime: Long?) {
        // Takes seconds and passes milliseconds to the binder, so 18 becomes 18000; null is passed
        // on as null.
        videoInfoChipsBinder?.onItemRemoved(remainingTime?.let { it * 1000 })
    }

    private fun savePlaybackPosition(player: Player) {
        // The position is kept on the Video itself and, keyed by url together with the window
        // index, in the shared play-status cache.
        video?.let { it.seekPosition = player.currentPosition }
        video?.url?.let {
            videoPlayStatus?.put(it, player.currentWindowIndex, player.currentPosition)
        }
    }

    private fun loadBlurThumbnail() {
        val url = video?.thumbnails?.getOrNull(0)?.getResizedRatioUrl(thumbnailSize)
        // The blurred image is loaded only while the hosting activity is running; otherwise the
        // view just gets a translucent gray background.
        if (url != null && context.findActivity()?.isActivityRunning() == true) {
            Glide.with(this).load(url).centerCrop()
                .transform(BlurTransformation(context, dipToFloatPixels(6f)))
                .into(viewBinding.blurThumbnail)
        } else {
            viewBinding.blurThumbnail.setBackgroundColor(getColor(ColorIds.gray800_alpha_20))
        }
    }

    private fun setMediaSourceWithStart(player: SimpleExoPlayer, videoUrl: String) {
        // Reads what savePlaybackPosition stored for this url and passes its element at index 1 as
        // the start position to setMediaSource; with nothing stored, C.TIME_UNSET leaves the start
        // to the player's default.
        val playStatus = videoPlayStatus?.get(videoUrl)
        val windowId = playStatus?.getOrNull(1) ?: C.TIME_UNSET
        val mediaItem = VideoSourceFactory.createHlsSource(videoUrl, videoCache)
        player.setMediaSource(mediaItem, windowId)
    }

    private fun syncChipsSound() {
        // Runs on each player start and whenever a binder is set, so the chips reflect the mute
        // state in effect.
        if (soundSettings.isMuted) {
            videoInfoChipsBinder?.onLoadMore()
        } else {
            videoInfoChipsBinder?.onRetry()
        }
    }

    private fun showEndGroupWithThumbnail() {
        loadBlurThumbnail()
        viewBinding.endGroup.setVisible()
    }

    private fun releasePlayer() {
        // With no player, only the timer, the screen flag and the views are reset.
        playbackTimer.stop()
        clearKeepScreenOn()
        player?.let {
            // Playback is paused and its position saved before stop and release, while the player
            // can still report it.
            it.playWhenReady = false
            savePlaybackPosition(it)
            it.stop()
            it.release()
        }
        player = null
        viewBinding.video.player = null
        // The thumbnail fades back in to cover the empty video view; onRenderedFirstFrame fades it
        // out again.
        viewBinding.thumbnail.animate().alpha(1f).start()
    }

    /**
     * @param isVisibleHint represent whether this item is displayed currently in viewPager.
     */
    override fun setVisibleHint(isVisibleHint: Boolean) {
        // A repeated value returns early, so playback is only re-evaluated on a real change.
        if (visibleHint == isVisibleHint) return
        visibleHint = isVisibleHint
        updatePlayback()
        if (isVisibleHint) {
            // seekPosition is in ms and is divided by 1000, while duration is used as given, so
            // duration 30 and seekPosition 12000 give 30 - 12 = 18, sent on as 18000.
            video?.let { setRemainingTime(it.duration - it.seekPosition / 1000) }
        }
    }

    override fun setVisibleInWindow(visibility: Boolean) {
        if (visibleInWindow == visibility) return
        visibleInWindow = visibility
        updatePlayback()
    }

    override fun onHidden() {
        // Only records the position; the player keeps running.
        player?.let { savePlaybackPosition(it) }
    }

    override fun clear() {
        super.clear()
        // Releases the player on top of whatever the parent clear does.
        releasePlayer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window always releases the player, whatever the visibility flags say.
        releasePlayer()
    }

    /**
     * @param resizeMode must be a value of [AspectRatioFrameLayout].
     * @see AspectRatioFrameLayout
     */
    fun setResizeMode(resizeMode: Int) {
        viewBinding.video.resizeMode = resizeMode
    }

    fun setThumbnail(picture: Picture?) {
        val thumbnailUrl = picture?.getResizedRatioUrl(thumbnailSize)
        Glide.with(this).load(thumbnailUrl).centerCrop()
            .placeholder(ColorIds.color_gray_100)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewBinding.thumbnail)
    }

    fun setVideo(video: Video) {
        this.video = video
        // The remaining-time report is posted to run after the current message and checks the
        // visible hint at that time, while playback is re-evaluated at once.
        post {
            if (getVisibleHint()) {
                setRemainingTime(video.duration - video.seekPosition / 1000)
            }
        }
        updatePlayback()
    }

    fun setVideoAutoPlay(isAutoPlay: Boolean) {
        this.autoPlay = isAutoPlay
        // The play icon is shown only when auto-play is off.
        viewBinding.playIcon.setVisibleWhen(!isAutoPlay)
    }

    fun setVideoLinkDelegate(delegate: VideoLinkDelegate) {
        viewBinding.linkLabel.setText(delegate.labelResource)
        viewBinding.linkIcon.loadImageResource(delegate.iconResource)
        viewBinding.linkIcon.setOnClickListener { delegate.onVideoLinkClicked() }
    }

    private class VideoItemPlayerListener(
        private val videoUrl: String,
        private val item: VideoItem
    ) : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // The loading spinner is shown only while buffering.
            item.viewBinding.loadingProgress.setVisibleWhen(playbackState == Player.STATE_BUFFERING)
            if (playWhenReady && playbackState == Player.STATE_READY) {
                // The timer runs only while playing and ready, pushing the remaining ms to the
                // chips binder on each tick when it is known.
                item.playbackTimer.startInterval(500L) { counter ->
                    val remainingMillis = item.getRemainingMillis()
                    if (remainingMillis != C.TIME_UNSET) {
                        item.videoInfoChipsBinder?.onItemRemoved(remainingMillis)
                    }
                    // Ticks every 500 ms, so the position is reported on whole seconds only.
                    if (counter.isEven()) {
                        // Counter 6 gives 6 * 500 / 1000 = 3 seconds reported.
                        item.video?.let { video ->
                            item.onVideoEventListener?.onVideoPositionChanged(
                                video,
                                (counter * 500 / 1000).toInt()
                            )
                        }
                    }
                }
            } else {
                item.playbackTimer.stop()
            }

            // At the end, the blurred end screen with replay appears, the screen may sleep again,
            // and the listener receives onVideoPlayClicked.
            if (playbackState == Player.STATE_ENDED) {
                item.showEndGroupWithThumbnail()
                item.clearKeepScreenOn()
                item.video?.let { item.onVideoEventListener?.onVideoPlayClicked(it) }
            }
        }
    }

    private class VideoItemVideoListener(
        private val videoUrl: String,
        private val item: VideoItem
    ) : VideoListener {
        override fun onRenderedFirstFrame() {
            // On the first rendered frame, the listener receives onVideoClicked and the thumbnail
            // fades out to reveal the video.
            item.video?.let { item.onVideoEventListener?.onVideoClicked(it) }
            item.viewBinding.thumbnail.animate().alpha(0f).start()
        }
    }

}
