/*
 * Shows a live broadcast card with cover, avatar, nickname and title, and while marked visible
 * plays the lowVideoUrl HLS stream muted behind the cover. Callers set the flag with setVisible,
 * then call refresh, which either starts the pulsing live badge and a new player or tears both
 * down; clear always tears down. The cover fades out on the first rendered frame, and a stream
 * that ends releases the player and fires onLiveEnd.
 */
package com.tortefen.android.feature.feed.hot.epoxy.live

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoListener
import com.tortefen.android.R
import com.tortefen.android.binding.FeaturedLiveContentBinding as ViewFeaturedLiveContentBinding
import com.tortefen.common.VideoSourceFactory
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.setVisibleWhen

class FeaturedLiveContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewFeaturedLiveContentBinding = ViewFeaturedLiveContentBinding.inflate(
        getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * At most one player is held at a time, because startPlayback releases the previous one before
     * it builds another.
     */
    private var player: ExoPlayer? = null
    private var animator: ValueAnimator? = null

    /**
     * This flag is set by setVisible and read only by refresh, so changing it has no effect until
     * refresh is called.
     */
    private var visible = false
    var onLiveEnd: (() -> Unit)? = null

    /**
     * 라이브 자동재생을 위한 url
     */
    var lowVideoUrl: String? = null

    init {
        binding.roundRectWrapper.clipPadding = dipIntToPixels(5).toFloat()
        binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)

        // The as? cast gives null unless the surface is a TextureView, so only a TextureView
        // surface is made non-opaque.
        val surface = binding.playerView.videoSurfaceView as? TextureView
        surface?.isOpaque = false
    }

    /**
     * Does the same teardown as refresh does when not visible, and also hides the gradient mask.
     * The mask is shown again only from the onResourceReady callback of a cover image load.
     */
    fun clear() {
        cancelPulseAnimation()
        releasePlayer()
        showGradientMask()
        binding.gradientMaskView.setInvisible()
    }

    /**
     * Call this after setVisible. When visible, it restarts the pulse and builds a new player;
     * startPlayback releases any old one first. When not visible, it tears down like clear but
     * leaves the gradient mask's visibility as it is.
     */
    fun refresh() {
        if (visible) {
            startPulseAnimation()
            startPlayback()
        } else {
            cancelPulseAnimation()
            releasePlayer()
            showGradientMask()
        }
    }

    fun setAvatarImageUrl(imageUrl: String?) {
        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.drawable.shape_circle_gray_200)
            .thumbnail(0.25f)
            .error(R.drawable.profile_140x140)
            .transition(DrawableTransitionOptions.withCrossFade())
            .circleCrop()
            .into(binding.avatarView)
    }

    fun setCoverImageUrl(imageUrl: String?) {
        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.drawable.bg_white)
            .thumbnail(0.25f)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .onResourceReady {
                binding.gradientMaskView.setVisible()
            }
            .into(binding.coverView)
    }

    fun setNickName(charSequence: CharSequence?) {
        binding.nickNameView.text = charSequence
    }

    fun setOnClick(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }

    fun setTitle(charSequence: CharSequence?) {
        binding.titleView.text = charSequence
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    private fun startPlayback() {
        val videoUrl = lowVideoUrl

        // A null, empty or whitespace-only URL returns before anything is released, so any
        // existing player and the equalizer state stay as they were.
        if (videoUrl.isNullOrBlank()) {
            return
        }

        releasePlayer()

        // The player is muted and set to start as soon as it is ready, and the prepare() call at
        // the end begins loading the HLS source.
        player = SimpleExoPlayer.Builder(context).build().apply {
            volume = 0f
            playWhenReady = true

            addVideoListener(object : VideoListener {
                override fun onRenderedFirstFrame() {
                    hideGradientMask()
                }
            })

            addListener(object : Player.EventListener {
                override fun onPlayerError(error: ExoPlaybackException) {
                    // Only source errors re-prepare, from the live edge. Other errors leave the
                    // player idle behind the cover.
                    if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                        player?.seekToDefaultPosition()
                        player?.prepare()
                    }
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // STATE_ENDED releases the player, which detaches it and hides the equalizer,
                    // before onLiveEnd fires. The cover alpha is not restored here.
                    if (playbackState == Player.STATE_ENDED) {
                        releasePlayer()
                        onLiveEnd?.invoke()
                    }
                }
            })

            setMediaSource(VideoSourceFactory.createHlsSource(videoUrl))

            prepare()
        }

        // The player is attached to the view only after its listeners and source are set. The
        // equalizer starts at the same moment, before any frame has rendered.
        binding.playerView.player = player

        binding.videoEqualizer.setVisibleWhen(true)
        binding.videoEqualizer.playAnimation()
    }

    private fun showGradientMask() {
        binding.coverView.animate().alpha(1f).start()
    }

    private fun hideGradientMask() {
        binding.coverView.animate().alpha(0f).start()
    }

    /**
     * This works when there is no player: the let block is skipped, but the view is still detached
     * and the equalizer hidden.
     */
    private fun releasePlayer() {
        player?.let {
            it.playWhenReady = false
            it.stop()
            it.release()
        }
        player = null

        binding.playerView.player = null

        binding.videoEqualizer.setVisibleWhen(false)
        binding.videoEqualizer.cancelAnimation()
    }

    private fun startPulseAnimation() {
        cancelPulseAnimation()

        // The badge alpha runs from 1 to 0 over 1000ms and then reverses, repeating forever, so
        // one full fade out and back takes 2s until the animation is cancelled.
        ObjectAnimator.ofFloat(binding.liveBadgeIconView, View.ALPHA, 1f, 0f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 1000L

            start()
        }.let { animator = it }
    }

    private fun cancelPulseAnimation() {
        animator?.cancel()
        animator = null
    }
}
