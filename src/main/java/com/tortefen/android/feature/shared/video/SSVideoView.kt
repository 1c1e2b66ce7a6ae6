/*
 * Shows a thumbnail over a PlayerView and, when given an HLS URL, builds and owns one ExoPlayer
 * per setVideo call, wrapping it in SSExoPlayer for callers. setVideo releases any previous player
 * first, and stopPlayback or detaching from the window releases the current one. PlaybackListener
 * hides the thumbnail once a frame renders and handles the end of playback. onMeasure sizes the
 * view from the stored width and height, and onTap routes taps.
 */
package com.tortefen.android.feature.shared.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.tortefen.common.VideoSourceFactory
import com.tortefen.common.util.findActivity
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.media.Video

/**
 * Plays one video with ExoPlayer over its thumbnail. With a wrap-content height the view takes the
 * video's ratio. A tap opens an advertisement's link, the full-screen player, or the style.
 */
class SSVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val thumbnail = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val playerView = PlayerView(context)

    var ssPlayer: SSExoPlayer? = null
        private set
    var referrer: String? = null
        private set
    var onStyleClicked: (styleId: String, position: Int) -> Unit = { _, _ -> }
    var previousScreenItemPosition: Int = 0

    private var videoId: String? = null
    private var contentId: String? = null
    private var contentType: String? = null
    private var videoUrl: String? = null
    /**
     * Width and height are used for the aspect ratio in onMeasure and for the Video passed to the
     * full-screen player.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    private var openFullscreen = false
    private var showEndStatus = false
    private var finishOnEnded = false
    private var isAdvertisement = false
    private var link: String? = null

    init {
        addView(playerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added after the player so it draws on top and covers the player until the first frame
        // renders.
        addView(thumbnail, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener { onTap() }
    }

    /**
     * Binds a video and starts its player at (seekTo, startElapsed): the window index and the
     * position in ms. With showPlayButton the player waits for a tap on its play button.
     */
    fun setVideo(
        hashId: String?,
        styleHashId: String?,
        styleType: String?,
        videoUrl: String?,
        videoWidth: Int,
        videoHeight: Int,
        thumbnailUrl: String?,
        thumbnailWidth: Int,
        thumbnailHeight: Int,
        seekTo: Int,
        startElapsed: Long,
        autoPlay: Boolean,
        showPlayButton: Boolean,
        isFullscreen: Boolean,
        showEndStatus: Boolean,
        finishOnEnded: Boolean = false
    ) {
        stopPlayback()
        videoId = hashId
        contentId = styleHashId
        contentType = styleType
        this.videoUrl = videoUrl
        // Both dimensions follow the videoWidth check so they stay a pair: a 0 x 0 video with a
        // 1080 x 1350 thumbnail uses 1080 x 1350.
        this.videoWidth = if (videoWidth > 0) videoWidth else thumbnailWidth
        this.videoHeight = if (videoWidth > 0) videoHeight else thumbnailHeight
        openFullscreen = isFullscreen
        this.showEndStatus = showEndStatus
        this.finishOnEnded = finishOnEnded
        // The stored size may have changed, so onMeasure has to run again.
        requestLayout()

        thumbnail.setVisible()
        Glide.with(this).load(thumbnailUrl).centerCrop().into(thumbnail)
        // With no URL only the thumbnail is shown, and ssPlayer stays null because stopPlayback
        // cleared it.
        if (videoUrl.isNullOrBlank()) return

        val player = SimpleExoPlayer.Builder(context).build().apply {
            addListener(PlaybackListener())
            // The position is not reset here because seekTo on the next line sets the window index
            // and millisecond start before prepare.
            setMediaSource(VideoSourceFactory.createHlsSource(videoUrl), false)
            seekTo(seekTo, startElapsed)
            // With the play button shown, playback waits for the controller even if autoPlay is
            // set.
            playWhenReady = autoPlay && !showPlayButton
            prepare()
        }
        playerView.useController = showPlayButton
        playerView.player = player
        ssPlayer = SSExoPlayer(player, videoUrl)
    }

    /**
     * The link a tap opens (an advertisement's landing page) or hands on to the full-screen player.
     */
    fun setLink(isAdvertisement: Boolean, link: String?, referrer: String?) {
        this.isAdvertisement = isAdvertisement
        this.link = link
        this.referrer = referrer
    }

    fun stopPlayback() {
        // The player is detached from the view before release, so the view never holds a released
        // player.
        playerView.player = null
        ssPlayer?.getExoPlayer()?.release()
        ssPlayer = null
    }

    private fun onTap() {
        val player = ssPlayer?.getExoPlayer()
        when {
            // Order decides the tap: an advertisement with a link opens it first, then the
            // full-screen player, and otherwise the style callback.
            isAdvertisement && !link.isNullOrBlank() ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            // The current window and position are passed on so the full-screen player can continue
            // from this one; with no player both are 0.
            openFullscreen && videoUrl != null -> SSExoVideoDetailViewActivity.start(
                context,
                Video(id = videoId.orEmpty(), files = mapOf("hls" to videoUrl!!), originalHeight = videoHeight, originalWidth = videoWidth),
                contentId.orEmpty(),
                contentType ?: "style",
                player?.currentWindowIndex ?: 0,
                player?.currentPosition ?: 0L,
                link,
                referrer,
                isAdvertisement
            )
            else -> onStyleClicked(contentId.orEmpty(), previousScreenItemPosition)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT && videoWidth > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Integer arithmetic rounds down: a 1080-wide view showing a 1920 x 1080 video gets
            // height 607.
            val height = width * videoHeight / videoWidth
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDetachedFromWindow() {
        stopPlayback()
        super.onDetachedFromWindow()
    }

    private inner class PlaybackListener : Player.Listener {
        override fun onRenderedFirstFrame() {
            thumbnail.setGone()
        }

        override fun onPlaybackStateChanged(state: Int) {
            if (state != Player.STATE_ENDED) return
            // Both can apply: the activity is finished and the thumbnail is also shown again.
            if (finishOnEnded) context.findActivity()?.finish()
            if (showEndStatus) thumbnail.setVisible()
        }
    }
}

/**
 * The player of an SSVideoView, with the key its play time is saved under (the video URL).
 */
class SSExoPlayer(private val exoPlayer: SimpleExoPlayer, private val videoKey: String?) {
    fun getExoPlayer(): SimpleExoPlayer? = exoPlayer

    fun getCurrentPosition(): Long = exoPlayer.currentPosition

    fun getVideoKey(): String? = videoKey
}
