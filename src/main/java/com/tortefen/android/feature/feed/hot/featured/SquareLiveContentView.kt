/*
 * Shows one featured live broadcast as a feed card. bindContent fills in the title, cover, profile
 * and either the on-air or the ended look, and keeps the content and its siblings for the click
 * handler. Muted autoplay is driven by window attach and detach and by setVisible, which all go
 * through startPlayback and releasePlayer and share the single player field. The player view stays
 * invisible until the first frame renders and then fades in. When the stream ends, the card
 * switches itself to the ended look.
 */
package com.tortefen.android.feature.feed.hot.featured

import base.foundation.text.TitleDefaults
import base.foundation.event.EventBus
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.video.VideoListener
import com.tortefen.android.R
import com.tortefen.android.feature.shoppablelive.ShoppableLiveActivity
import com.tortefen.android.common.media.PlayerHelper
import com.tortefen.android.common.display.DisplayUtil
import com.tortefen.android.event.LiveEndedEvent
import com.tortefen.android.event.LiveOnAirEvent
import com.tortefen.android.util.DateUtils
import com.tortefen.network.model.feed.hot.featured.FeaturedContent
import com.tortefen.network.model.feed.hot.featured.FeaturedLiveContent
import org.jetbrains.anko.dip

class SquareLiveContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val coverImageWrapper: RoundRectWrapperView
    private val playerView: PlayerView
    private val coverImage: AppCompatImageView
    private val profileImage: AppCompatImageView
    private val profileName: AppCompatTextView
    private val videoIndicator: View
    private val liveIndicators: Group
    private val liveBadgeIcon: View
    private val contentTitle: AppCompatTextView

    /**
     * Passed unchanged to ShoppableLiveActivity.start when the card is tapped.
     */
    var previousScreen: String? = null

    /**
     * Gates playback. It starts true, so an attached, laid-out, on-air card plays without any
     * setVisible call.
     */
    private var visible: Boolean = true
    /**
     * At most one player exists at a time, because startPlayback releases the old one before
     * creating a new one. The field is null whenever nothing is playing.
     */
    private var player: ExoPlayer? = null
    private var featuredLiveContent: FeaturedLiveContent? = null
    /**
     * Replaced on every bindContent call and read only to build the id list handed to the live
     * screen.
     */
    private var siblingLiveContents: List<FeaturedLiveContent> = listOf()

    init {
        // build views
        LayoutInflater.from(context).inflate(R.layout.item_square_live_content, this)
        coverImageWrapper = findViewById(R.id.cover_image_wrapper)
        playerView = findViewById(R.id.player_view)
        coverImage = findViewById(R.id.cover_image)
        profileImage = findViewById(R.id.profile_image)
        profileName = findViewById(R.id.profile_name)
        videoIndicator = findViewById(R.id.video_indicator)
        liveIndicators = findViewById(R.id.live_indicators)
        liveBadgeIcon = findViewById(R.id.live_badge_icon)
        contentTitle = findViewById(R.id.content_title)

        // resize
        val size = DisplayUtil.ScreenMetrics.screenWidth(context) - context.dip(32) + context.dip(8)
        val height = 9 * size / 16
        (coverImageWrapper.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            this.height = height
        }
        // The card's width is set to the computed cover height (567 px in the example above), and
        // its height wraps its content.
        layoutParams = RecyclerView.LayoutParams(height, ViewGroup.LayoutParams.WRAP_CONTENT)

        // PlayerView init settings
        playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        (playerView.videoSurfaceView as? TextureView)?.isOpaque = false

        // click listener
        setOnClickListener {
            // Taps do nothing until bindContent has stored live content with a non-blank id.
            val featuredLiveContent = featuredLiveContent ?: return@setOnClickListener
            val liveContent = featuredLiveContent.liveContent
            if (liveContent == null || liveContent.id.isNullOrBlank()) {
                return@setOnClickListener
            }

            if (liveContent.isOnAir) {
                EventBus.Companion.getInstance().post(LiveOnAirEvent(liveContent.id))
            } else {
                EventBus.Companion.getInstance().post(LiveEndedEvent(liveContent.id))
            }
            // The filter keeps only siblings with a non-blank live id, so the list passed on holds
            // those ids in sibling order.
            ShoppableLiveActivity.start(
                context,
                liveContent.id,
                siblingLiveContents
                    .filter { it.liveContent?.id?.isNotBlank() == true }
                    .map { it.liveContent?.id ?: TitleDefaults.defaultValue() },
                previousScreen = previousScreen
            )
        }
    }

    /**
     * Cancelling first stops a running fade-in from raising alpha back to 1 after the reset.
     */
    private fun resetPlayerAlpha() {
        playerView.animate().cancel()
        playerView.alpha = 0f
    }

    /**
     * All four bounds being zero is taken to mean the view has not been laid out yet.
     */
    private fun isZeroSized() =
        left == 0 && top == 0 && right == 0 && bottom == 0

    private fun fadeInPlayer() {
        playerView.animate().alpha(1f).start()
    }

    /**
     * Ending any previous blink first keeps a single animator per badge. Alpha goes 1 to 0 over
     * 1000 ms and reverses forever, so one full on-off-on cycle takes 2 seconds.
     */
    private fun startLiveBadgeBlink() {
        stopLiveBadgeBlink()
        ObjectAnimator
            .ofFloat(liveBadgeIcon, View.ALPHA, 1f, 0f)
            .also {
                it.repeatMode = ObjectAnimator.REVERSE
                it.repeatCount = ObjectAnimator.INFINITE
                it.duration = 1000
                // The animator is stored in the view tag so that stopLiveBadgeBlink can find and
                // end it later.
                liveBadgeIcon.tag = it
            }
            .start()
    }

    /**
     * Safe to call with no player. Clearing playerView.player stops the view from holding a
     * released instance.
     */
    private fun releasePlayer() {
        player?.apply {
            playWhenReady = false
            stop()
            release()
        }
        player = null
        playerView.player = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (featuredLiveContent?.isOnAir == true) {
            startLiveBadgeBlink()
        }
        if (isZeroSized()) {
            // not laid out yet
            return
        }
        // Playback needs all three conditions: the card is visible, attached, and showing on-air
        // content.
        if (visible && isAttachedToWindow && featuredLiveContent?.isOnAir == true) {
            startPlayback()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLiveBadgeBlink()
        // Before the card is laid out, detaching leaves the player and alpha untouched.
        if (isZeroSized()) {
            // not laid out yet
            return
        }
        releasePlayer()
        resetPlayerAlpha()
    }

    /**
     * The adapter side can call this to pause offscreen cards. Hiding frees the player and hides
     * the video, and showing restarts playback only for on-air content.
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
        if (visible) {
            if (featuredLiveContent?.isOnAir == true) {
                startPlayback()
            }
        } else {
            releasePlayer()
            resetPlayerAlpha()
        }
    }

    private fun stopLiveBadgeBlink() {
        (liveBadgeIcon.tag as? ObjectAnimator)?.end()
    }

    private fun startPlayback() {
        val liveContent = featuredLiveContent ?: return
        // Playback is skipped when the card is off-window or the stream URL is null or empty.
        if (!isAttachedToWindow) return
        if (liveContent.liveContent?.url.isNullOrEmpty()) return

        releasePlayer()
        player = ExoPlayerFactory.newSimpleInstance(context).apply {
            // The stream plays muted and starts as soon as it is ready.
            volume = 0f
            playWhenReady = true
            addVideoListener(object: VideoListener {
                // The video is revealed only after a real frame exists, so no blank surface shows.
                override fun onRenderedFirstFrame() {
                    fadeInPlayer()
                }
            })
            addListener(object: Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when(playbackState) {
                        // When the stream ends, the content is marked ended, the player is freed,
                        // and the card switches to the ended look without a rebind.
                        Player.STATE_ENDED -> {
                            featuredLiveContent?.ended = true
                            releasePlayer()
                            bindEndedState()
                        }
                    }
                }
            })
            PlayerHelper.attachSource(this, Uri.parse(featuredLiveContent?.liveContent?.url))
        }
        playerView.player = player
    }

    private fun bindLiveState() {
        profileName.text = featuredLiveContent?.liveContent?.author?.nickname
        liveIndicators.visibility = View.VISIBLE
        videoIndicator.visibility = View.INVISIBLE
        startLiveBadgeBlink()
        // The live look sets a 3 dp clip padding on the cover wrapper, and bindEndedState resets
        // it to 0.
        coverImageWrapper.clipPadding = context.dip(3).toFloat()
    }

    @SuppressLint("SetTextI18n")
    private fun bindEndedState() {
        resetPlayerAlpha()
        // This is null when there is no live content or the end date does not parse, and the
        // second line of the name text is then empty.
        val broadcastEndedText = featuredLiveContent?.liveContent
            ?.let { DateUtils.parseDate(it.endedAt) }
            ?.let { "${DateUtils.formatDate(it)} 방송 종료" }
        // The name text has two lines: the nickname, then the formatted end date followed by a
        // fixed suffix. A missing part becomes an empty string.
        profileName.text = "${featuredLiveContent?.liveContent?.author?.nickname.orEmpty()}\n${broadcastEndedText.orEmpty()}"
        liveIndicators.visibility = View.INVISIBLE
        videoIndicator.visibility = View.VISIBLE
        stopLiveBadgeBlink()
        coverImageWrapper.clipPadding = 0f
    }

    fun bindContent(featuredContent: FeaturedContent, featuredSiblingLiveContent: List<FeaturedLiveContent>) {
        contentTitle.text = featuredContent.title
        this.siblingLiveContents = featuredSiblingLiveContent
        // For content that is not live, only the title and siblings change, and the previously
        // stored live content stays.
        val featuredLiveContent = featuredContent.content as? FeaturedLiveContent?
        if (featuredLiveContent != null) {
            this.featuredLiveContent = featuredLiveContent

            // cover image
            featuredLiveContent
                .liveContent
                ?.picture
                ?.let { picture ->
                    picture.getResizedRatioUrl(320)?.let {
                        Glide
                            .with(this)
                            .load(it)
                            .placeholder(R.drawable.bg_white)
                            .centerCrop()
                            .into(coverImage)
                    }
                }

            // profile image
            featuredLiveContent
                .liveContent
                ?.author
                ?.let { broadcaster ->
                    broadcaster.profileImage?.let {
                        Glide
                            .with(this)
                            .load(it)
                            .placeholder(R.drawable.shape_circle_gray_200)
                            .error(R.drawable.profile_140x140)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .circleCrop()
                            .into(profileImage)
                    }
                }

            // No playback starts here. It begins on attach or on setVisible(true).
            if (featuredLiveContent.isOnAir) {
                bindLiveState()
            } else {
                bindEndedState()
            }
        }
    }

}
