/*
 * Shows a square live card that plays a muted HLS stream over a cover image and pulses a live
 * badge while it is visible. The caller sets visible and lowVideoUrl, then calls updatePlayback to
 * start or stop playback and the pulse together; clear stops both and also hides the gradient
 * mask. A new player is built on every start, and the cover fades out only when the first video
 * frame renders, so the image stays up until real video is available. When the stream ends the
 * player is released and onLiveEnd is called.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents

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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.video.VideoListener
import com.tortefen.android.R
import com.tortefen.android.binding.EditorialLargeLiveCardBinding
import com.tortefen.common.VideoSourceFactory
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.common.utils.ScreenUtils

class SquareLiveContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: EditorialLargeLiveCardBinding

    private var player: ExoPlayer? = null

    private var animator: ValueAnimator? = null

    /**
     * Read only by updatePlayback, so changing it has no effect until updatePlayback is called.
     */
    var visible: Boolean = false

    var lowVideoUrl: String? = null

    var onLiveEnd: (() -> Unit)? = null

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = EditorialLargeLiveCardBinding.inflate(layoutInflater, this)

        binding.roundRectWrapper.clipPadding = dipIntToPixels(5).toFloat()

        // A transparent shutter and a non-opaque TextureView let the cover and rounded wrapper
        // show through before frames arrive; the cast is a no-op when the surface is not a
        // TextureView.
        binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
        (binding.playerView.videoSurfaceView as? TextureView)?.isOpaque = false
    }

    private fun showCover() {
        binding.coverView.animate().alpha(1F).start()
    }

    private fun hideCover() {
        binding.coverView.animate().alpha(0F).start()
    }

    /**
     * A blank URL returns early, leaving any running player untouched and the cover shown.
     * Releasing first keeps at most one player per card.
     */
    private fun startPlayback() {
        if (lowVideoUrl.isNullOrBlank()) return

        releasePlayer()

        player = SimpleExoPlayer.Builder(context).build().apply {
            volume = 0F

            playWhenReady = true
            addVideoListener(object : VideoListener {
                override fun onRenderedFirstFrame() {
                    hideCover()
                }
            })
            addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // Ending releases the player first, so onLiveEnd sees the card with no player
                    // attached.
                    if (playbackState == Player.STATE_ENDED) {
                        releasePlayer()
                        onLiveEnd?.invoke()
                    }
                }
            })

            setMediaSource(VideoSourceFactory.createHlsSource(lowVideoUrl.orEmpty()))
            prepare()
        }

        binding.playerView.setPlayer(player)
    }

    /**
     * Cancelling first avoids stacking animators; the badge alpha then loops 1 to 0 and back, each
     * leg taking 1000 ms.
     */
    private fun startPulseAnimation() {
        cancelPulseAnimation()

        animator = ObjectAnimator.ofFloat(binding.liveBadgeIconView, View.ALPHA, 1F, 0F).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 1000
        }
        animator?.start()
    }

    private fun cancelPulseAnimation() {
        animator?.cancel()
        animator = null
    }

    /**
     * Also detaches the player view, so a released player is never left bound to it.
     */
    private fun releasePlayer() {
        player?.run {
            playWhenReady = false
            stop()
            release()
        }
        player = null
        binding.playerView.setPlayer(null)
    }

    fun clear() {
        cancelPulseAnimation()
        releasePlayer()

        showCover()
        binding.gradientMaskView.setInvisible()
    }

    /**
     * When visible, the pulse starts even if lowVideoUrl is blank and playback is skipped.
     */
    fun updatePlayback() {
        if (visible) {
            startPulseAnimation()
            startPlayback()
        } else {
            cancelPulseAnimation()
            releasePlayer()

            showCover()
        }
    }

    /**
     * Width and height are both forced to 9/16 of the screen width minus 32 dp, the same value as
     * the carousel's item height, so the card is square and fills it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpacing = dipIntToPixels(16) * 2
        val sideLength = (ScreenUtils.getScreenWidth(context) - widthSpacing) * 9 / 16F

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(sideLength.toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(sideLength.toInt(), MeasureSpec.EXACTLY)
        )
    }

    fun setAvatarImageUrl(url: String?) {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.shape_circle_gray_200)
            .error(R.drawable.profile_140x140)
            .transition(withCrossFade())
            .circleCrop()
            .into(binding.avatarView)
    }

    /**
     * The gradient mask is passed to onResourceReady for display once the cover resource is ready;
     * clear hides it again.
     */
    fun setCoverImageUrl(url: String?) {
        Glide.with(this)
            .load(url)
            .error(R.color.gray300)
            .placeholder(R.drawable.shape_placeholder_thumbnail_image_normal)
            .transition(withCrossFade())
            .centerCrop()
            .onResourceReady(binding.gradientMaskView::setVisible)
            .into(binding.coverView)
    }

    fun setNickname(nickname: CharSequence?) {
        binding.nickNameView.text = nickname
    }

    fun setOnClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setTitle(title: CharSequence?) {
        binding.titleView.text = title
    }
}
