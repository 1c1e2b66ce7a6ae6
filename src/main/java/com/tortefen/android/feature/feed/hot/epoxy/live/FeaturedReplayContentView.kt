/*
 * A feed card that shows a replay's cover, avatar, nickname, title and time label, and plays a
 * muted, looping HLS preview over the cover. Callers set cache, lowVideoUrl and replay, then call
 * setVisible and updatePlayback. When the card is visible, updatePlayback builds a fresh player;
 * otherwise it releases the player and restores the cover. The cover fades out once the first
 * video frame renders. clear releases the player and hides the gradient mask so the view can be
 * reused.
 */
package com.tortefen.android.feature.feed.hot.epoxy.live

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.video.VideoListener
import com.tortefen.android.R
import com.tortefen.android.binding.FeaturedReplayContentBinding
import com.tortefen.common.VideoSourceFactory
import com.tortefen.common.utils.DateUtils
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.formatDuration
import com.tortefen.common.util.onResourceReady
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.network.model.shoppablelive.Replay

import java.util.Date

class FeaturedReplayContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
	/**
	 * Only updatePlayback reads this flag, so changing it does nothing until updatePlayback runs.
	 */
	private var visible = false

	/**
	 * cache, lowVideoUrl and replay are read when playback starts, so they must be set before
	 * updatePlayback; setStartedAt also reads replay.
	 */
	var cache: Cache? = null
	var lowVideoUrl: String? = null
	var replay: Replay? = null

	private var player: ExoPlayer? = null

	private val binding = FeaturedReplayContentBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

	init {
		// A transparent shutter and a non-opaque TextureView let the cover image show through
		// until video frames are drawn.
		binding.roundRectWrapper.clipPadding = dipIntToPixels(2).toFloat()
		binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
		(binding.playerView.videoSurfaceView as? TextureView)?.isOpaque = false
	}

	private fun hideGradientMask() {
		binding.coverView.animate()
			.alpha(0f)
			.start()
	}

	private fun showGradientMask() {
		binding.coverView.animate()
			.alpha(1f)
			.start()
	}

	private fun startPlayback() {
		// A blank or null URL returns early, so no player is created and the cover stays shown.
		val lowVideoUrl = this@FeaturedReplayContentView.lowVideoUrl

		if (lowVideoUrl.isNullOrBlank()) {
			return
		}

		// Releasing first means repeated calls while visible replace the old player rather than
		// leaving it running.
		releasePlayer()

		player = SimpleExoPlayer.Builder(context).build().apply {
			volume = 0f
			playWhenReady = true

			addVideoListener(object : VideoListener {
				override fun onRenderedFirstFrame() {
					// Fades the cover to alpha 0, revealing the video underneath it.
					hideGradientMask()
				}
			})

			addListener(object : Player.EventListener {
				override fun onPlayerError(error: ExoPlaybackException) {
					// Only unexpected errors are retried by preparing again; any other error
					// leaves the player stopped.
					if (error.type == ExoPlaybackException.TYPE_UNEXPECTED) {
						player?.prepare()
					}
				}
			})

			setRepeatMode(1)

			val source = VideoSourceFactory.createHlsSource(lowVideoUrl.orEmpty(), cache)
			// start from the first highlight, if there is one
			val clipStartTimeSec = replay?.highlights?.firstOrNull()?.startTimeSec ?: 0L
			// For example, a first highlight at 30 seconds starts the clip 30 seconds in; with no
			// highlights it starts at 0.
			setMediaSource(VideoSourceFactory.clipSource(source, clipStartTimeSec))

			prepare()
		}

		binding.playerView.setPlayer(player)
	}

	private fun releasePlayer() {
		player?.run {
			playWhenReady = false
			stop()
			release()
		}

		player = null
		// Detaching the view keeps it from holding a player that has already been released.
		binding.playerView.setPlayer(null)
	}

	fun clear() {
		releasePlayer()
		showGradientMask()
		// The mask stays hidden until the next cover image finishes loading in setCoverImageUrl.
		binding.gradientMaskView.setInvisible()
	}

	fun updatePlayback() {
		if (visible) {
			startPlayback()
		} else {
			releasePlayer()
			showGradientMask()
		}
	}

	fun setAvatarImageUrl(url: String?) {
		// Shows a gray circle while loading and a profile image on error, circle-cropped.
		Glide.with(this)
			.load(url)
			.placeholder(R.drawable.shape_circle_gray_200)
			.error(R.drawable.profile_140x140)
			.transition(DrawableTransitionOptions.withCrossFade())
			.circleCrop()
			.into(binding.avatarView)
	}

	fun setCoverImageUrl(url: String?) {
		Glide.with(this)
			.load(url)
			.placeholder(R.drawable.bg_white)
			.transition(DrawableTransitionOptions.withCrossFade())
			.centerCrop()
			.onResourceReady { binding.gradientMaskView.setVisible() }
			.into(binding.coverView)
	}

	fun setNickName(nickName: CharSequence?) {
		binding.nickNameView.text = nickName
	}

	fun setOnClick(listener: OnClickListener?) {
		setOnClickListener(listener)
	}

	fun setStartedAt(startedAt: String?) {
		// A null or unparseable time clears the label. Replay must already be set, or the duration
		// branch yields null.
		val date = startedAt?.let { DateUtils.parseIsoDateTime(it) }

		binding.timeLabelView.text = if (date != null) {
			val diff = Date().time - date.time
			// This equals 86,400,000 ms. Started 3 hours ago shows relative time; started 2 days
			// ago with durationSeconds 125 formats 125,000 ms.
			val MILLI_SECONDS_DAY: Int = 60 * 60 * 24 * 1000

			// older than a day: show the replay's duration instead of the relative time
			if (diff > MILLI_SECONDS_DAY) {
				replay?.durationSeconds?.toLong()?.let { duration -> (duration * 1000).formatDuration() }
			} else {
				DateUtils.formatRelativeTime(resources, date)
			}
		} else {
			null
		}
	}

	fun setTitle(title: CharSequence?) {
		binding.titleView.text = title
	}

	fun setVisible(visible: Boolean) {
		this.visible = visible
	}
}
