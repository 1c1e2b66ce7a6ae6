/*
 * Runs a video trim editor in which a MediaPlayer draws onto a TextureView and a TrimView sets the
 * start and end positions, with all edit values kept in VideoEditViewModel state. A new player is
 * built from the state's uri on each onStart and released on each onStop. Subscriptions in
 * bindViewModel drive the player from state (play, pause, mute), while a 100 ms ticker writes the
 * play position back and loops it to startTimeMs. Confirming opens cover selection; an OK result
 * there is merged with the state into a VideoEditConfig, and the activity finishes with it.
 */
package com.tortefen.android.feature.upload.video

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Surface
import android.view.TextureView
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager

import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.VisitVideoEditor
import com.tortefen.android.binding.VideoEditBinding
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.utils.PeriodicTimer
import com.tortefen.ui.component.TrimView
import com.tortefen.ui.widgets.CustomToast

class VideoEditFragment : BaseMavericksFragment<VideoEditBinding>(VideoEditBinding::inflate) {
  private val viewModel: VideoEditViewModel by fragmentViewModel()

  /**
   * Reassigned by prepareVideo on every onStart and released in onStop; the subscriptions, surface
   * listener and scrub listener all read it, so they depend on onStart having run.
   */
  private lateinit var player: MediaPlayer
  /**
   * Polls the play position only while playing; pausePlayback stops it.
   */
  private val ticker = PeriodicTimer()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    bindViewModel()
  }

  /**
   * Views are updated through the selectSubscribe calls in bindViewModel instead of here.
   */
  override fun invalidate() {
    // no op
  }

  override fun onStart() {
    super.onStart()
    // Because onStop releases the player, it must be rebuilt here; the prepared listener then
    // seeks back to the stored currentPosition, so playback resumes where it stopped.
    withState(viewModel) {
      prepareVideo(it.uri)
    }
  }

  override fun onResume() {
    super.onResume()
    TrackerHolder.getEventTracker().track(VisitVideoEditor)
  }

  override fun onStop() {
    // pausePlayback runs before releasePlayer because it stops the ticker, whose callback reads
    // player.currentPosition.
    viewModel.pause()
    pausePlayback()
    releasePlayer()
    super.onStop()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    when (requestCode) {
      REQUEST_CODE_COVER_SELECTION -> {
        // Only the cover-selection request is handled; any result other than OK leaves the editor
        // open and unchanged.
        if (resultCode != Activity.RESULT_OK) return
        if (data != null) {
          data.getParcelableExtra<VideoCoverSelectResult>("KEY_RESULT")?.let { coverSelectResult ->
            withState(viewModel) { state ->
              if (state.ratio == null) return@withState
              // If any required state value is still null, the cover result is dropped and the
              // activity stays open.
              if (state.endTimeMs == null) return@withState
              if (state.videoSize == null) return@withState
              val videoRotation = state.videoRotation
              if (videoRotation == null) return@withState
              val activity = activity ?: return@withState
              // The config goes back under the same "KEY_RESULT" key that was used to read the
              // cover result.
              val result = Intent().apply {
                putExtra(
                  "KEY_RESULT",
                  VideoEditConfig(
                    srcUri = state.uri,
                    coverImage = coverSelectResult.coverFile,
                    coverPositionMs = coverSelectResult.framePositionMs,
                    srcSize = state.videoSize,
                    srcRotation = videoRotation,
                    ratio = state.ratio,
                    startTimeMs = state.startTimeMs,
                    endTimeMs = state.endTimeMs,
                    isMute = state.isMute
                  ) as Parcelable
                )
              }
              activity.setResult(Activity.RESULT_OK, result)
              activity.finish()
            }
          }
        }
      }
    }
  }

  /**
   * Back is claimed here and left to the exit dialog, which decides whether to leave.
   */
  override fun interceptsBackPress(): Boolean {
    showExitConfirmDialog()
    return true
  }

  private fun bindViewModel() {
    // With UniqueOnly, a restart does not redeliver the same ratio, so thumbnails are not rebuilt
    // for a value already applied.
    viewModel.selectSubscribe(VideoEditState::ratio, deliveryMode = UniqueOnly("thumbnails")) { ratio ->
      if (ratio == null) return@selectSubscribe
      binding.videoTrimView.setVideoSource(withState(viewModel) { it.uri }, ratio)
      // The delayed transition animates the video view as the new dimension ratio is applied to
      // the cloned constraints.
      TransitionManager.beginDelayedTransition(binding.root)
      ConstraintSet().apply {
        clone(binding.root)
        setDimensionRatio(binding.videoView.id, ratio)
        applyTo(binding.root)
      }
    }

    // This runs when either flag changes; it is ignored until prepared, so player.start is never
    // called before prepareAsync completes.
    viewModel.selectSubscribe(VideoEditState::isPlay, VideoEditState::isPrepared) { isPlaying, isPrepared ->
      if (!isPrepared) return@selectSubscribe
      if (isPlaying) {
        binding.playback.setImageResource(R.drawable.icon_pause_24_line)
        player.start()
        // Example: with startTimeMs 2000 and endTimeMs 8000, the first tick that reads 8000 or
        // more seeks back to 2000. Because this is polled, playback can pass the end by up to
        // about one interval.
        ticker.startInterval(100) {
          val position = player.currentPosition.toLong()
          binding.videoTrimView.currentPosition = position
          viewModel.setCurrentPosition(position)
          withState(viewModel) { edit ->
            val endTimeMs = edit.endTimeMs
            if (endTimeMs != null) {
              if (position >= endTimeMs) {
                player.seekTo(edit.startTimeMs)
              }
            }
          }
        }
      } else {
        binding.playback.setImageResource(R.drawable.icon_play_24_solid)
        pausePlayback()
      }
    }

    viewModel.selectSubscribe(VideoEditState::isMute) { mute ->
      if (mute) {
        binding.muteButton.setImageResource(R.drawable.icon_sound_off_24_line)
        // Both channel volumes set to 0 mute the output without touching the track; 1f restores
        // full volume.
        player.setVolume(0f, 0f)
      } else if (!mute) {
        binding.muteButton.setImageResource(R.drawable.icon_sound_on_24_line)
        player.setVolume(1f, 1f)
      }
    }

    viewModel.selectSubscribe(VideoEditState::durationMs, VideoEditState::minimumTrimDurationMs, deliveryMode = UniqueOnly("videoDuration")) { videoDuration, minimumTrimDuration ->
      if (videoDuration != null) {
        // The full duration is used both as the timeline length and as the largest allowed trim.
        binding.videoTrimView.videoDuration = videoDuration
        binding.videoTrimView.maxDuration = videoDuration
      }
      withState(viewModel) {
        binding.videoTrimView.startPosition = it.startTimeMs
        binding.videoTrimView.currentPosition = it.currentPosition
        // While endTimeMs is still null, the end handle is left where it is.
        it.endTimeMs?.let { endTimeMs -> binding.videoTrimView.endPosition = endTimeMs }
      }
      binding.videoTrimView.minDuration = minimumTrimDuration
    }

    viewModel.selectSubscribe(VideoEditState::isNeedEntranceMessage, deliveryMode = UniqueOnly("entranceToast")) { isMaxDurationViolation ->
      if (isMaxDurationViolation) {
        // After the message is shown, resetEdits is called.
        showMaxDurationViolation()
        viewModel.resetEdits()
      }
    }
  }

  private fun setupViews() {
    binding.videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
      override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // This covers the case where the texture appears after the player was created;
        // prepareVideo attaches it when the texture is already available.
        player.setSurface(Surface(surface))
        applyAspectScale(width, height)
      }

      override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        applyAspectScale(width, height)
      }

      // TextureView stretches frames to fill the view, and this undoes that as a centre crop.
      // Example: 1920x1080 video in a 1000x1000 view gives scaleX 1.92 and scaleY 1.08, so x is
      // scaled by about 1.78 around the centre, restoring the aspect and cropping the sides.
      private fun applyAspectScale(width: Int, height: Int) {
        val videoWidth = player.videoWidth.toFloat()
        val videoHeight = player.videoHeight.toFloat()
        val scaleX = (videoWidth / width.toFloat())
        val scaleY = (videoHeight / height.toFloat())
        with(binding.videoView) {
          val matrix = Matrix()
          if (scaleX > scaleY) {
            val gapScaleX = scaleX / scaleY
            matrix.setScale(gapScaleX, 1f, width / 2f, height / 2f)
          } else {
            val gapScaleY = scaleY / scaleX
            matrix.setScale(1f, gapScaleY, width / 2f, height / 2f)
          }
          setTransform(matrix)
        }
      }

      // Returning true lets TextureView release the SurfaceTexture itself.
      override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return true
      }

      override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // no-op
      }
    }

    binding.videoTrimView.onScrubListener = TrimListener()

    binding.muteButton.setOnClickListener {
      // The message is chosen from the mute state before toggleMute flips it.
      withState(viewModel) { state ->
        when {
          state.isMute -> showMessage("\uc124\uc815")
          !state.isMute -> showMessage("\ud574\uc81c")
        }
      }
      viewModel.toggleMute()
    }

    binding.cropButton.setOnClickListener { viewModel.toggleRatio() }

    binding.cancelButton.setOnClickListener { showExitConfirmDialog() }

    binding.playback.setOnClickListener { viewModel.togglePlay() }

    binding.confirmButton.setOnClickListener {
      withState(viewModel) { state ->
        if (state.isEnableCoverSelect) {
          if (state.ratio == null) return@withState
          val activity = activity ?: return@withState

          // Zero enter and exit animations are used; the result returns through onActivityResult
          // under REQUEST_CODE_COVER_SELECTION.
          VideoCoverSelectActivity.start(
            this,
            VideoCoverSelectArguments(state.uri, state.ratio, state.coverPositionMs),
            REQUEST_CODE_COVER_SELECTION,
            ActivityOptions.makeCustomAnimation(activity, 0, 0).toBundle()
          )
        } else {
          showMaxDurationViolation()
        }
      }
    }
  }

  /**
   * For a drag of the middle region, wasPlaying records whether playback was running when the drag
   * began, so it can resume when the drag ends.
   */
  inner class TrimListener : TrimView.OnScrubListener {
    private var wasPlaying = false

    override fun onScrubStarted(kind: TrimView.HandlerKind, position: Long) {
      // Handle drags do not record wasPlaying; they pause on every change and never resume on
      // their own.
      if (kind == TrimView.HandlerKind.BETWEEN_HANDLER_AND_HANDLER) {
        withState(viewModel) {
          wasPlaying = it.isPlay
        }
        viewModel.pause()
        viewModel.setCurrentPosition(position)
        player.seekTo(position)
        binding.videoTrimView.currentPosition = position
      }
    }

    override fun onScrubChanged(kind: TrimView.HandlerKind, position: Long) {
      when (kind) {
        TrimView.HandlerKind.BETWEEN_HANDLER_AND_HANDLER -> {
          // The pause already happened in onScrubStarted, so only the preview frame moves here.
          player.seekTo(position)
          binding.videoTrimView.currentPosition = position
        }
        TrimView.HandlerKind.START_HANDLER -> {
          // Dragging a handle stores the new bound and shows that exact frame as the current
          // position.
          viewModel.setStartTimeMs(position)
          viewModel.pause()
          viewModel.setCurrentPosition(position)
          player.seekTo(position)
          binding.videoTrimView.currentPosition = position
        }
        TrimView.HandlerKind.END_HANDLER -> {
          viewModel.setEndTimeMs(position)
          viewModel.pause()
          viewModel.setCurrentPosition(position)
          player.seekTo(position)
          binding.videoTrimView.currentPosition = position
        }
        else -> {
        }
      }
    }

    override fun onScrubEnded(kind: TrimView.HandlerKind) {
      if (kind == TrimView.HandlerKind.BETWEEN_HANDLER_AND_HANDLER && wasPlaying) {
        viewModel.play()
      }
    }
  }

  private fun pausePlayback() {
    // pause is called only while playing; the ticker is stopped either way.
    if (player.isPlaying) {
      player.pause()
    }
    ticker.stop()
  }

  private fun releasePlayer() {
    player.stop()
    player.release()
  }

  private fun prepareVideo(uri: Uri) {
    player = MediaPlayer().apply {
      // If the texture is not yet available, onSurfaceTextureAvailable attaches it later.
      if (binding.videoView.isAvailable) {
        setSurface(Surface(binding.videoView.surfaceTexture))
      }
      setDataSource(requireContext(), uri)
      setOnPreparedListener {
        // markPrepared unblocks the play subscription; the seek then restores the stored position
        // on the prepared player.
        viewModel.markPrepared()
        withState(viewModel) { state ->
          it?.seekTo(state.currentPosition)
        }
      }
      // The surface can be ready before the video size is known, so the scale is applied again
      // once the player reports the size.
      setOnVideoSizeChangedListener { _, _, _ ->
        binding.videoView.surfaceTexture?.let {
          binding.videoView.surfaceTextureListener?.onSurfaceTextureSizeChanged(it, binding.videoView.width, binding.videoView.height)
        }
      }
      // When playback reaches the end of the file, it loops to startTimeMs and starts again
      // without checking isPlay.
      setOnCompletionListener { player ->
        withState(viewModel) { state ->
          player.seekTo(state.startTimeMs)
          player.start()
        }
      }
      // This returns at once; readiness is reported only through the prepared listener.
      prepareAsync()
    }
  }

  // Seeks to the exact frame where the platform supports it
  private fun MediaPlayer.seekTo(position: Long) {
    // Below API 26 only the Int overload exists, so the position is narrowed to Int, which holds
    // millisecond values up to Int.MAX_VALUE.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      seekTo(position, MediaPlayer.SEEK_CLOSEST)
    } else {
      seekTo(position.toInt())
    }
  }

  private fun showExitConfirmDialog() {
    // Leaving finishes with RESULT_CANCELED, so no edit config is returned; cancel only closes the
    // dialog.
    context?.let { context ->
      AlertDialog.Builder(context)
        .setMessage("\uc815\ub9d0 \ub098\uac00\uc2dc\uaca0\uc2b5\ub2c8\uae4c?\n\uc9c0\uae08 \ub3cc\uc544\uac00\uba74 \ud3b8\uc9d1 \ub0b4\uc6a9\uc774 \uc0ad\uc81c\ub429\ub2c8\ub2e4.")
        .setPositiveButton("\ub098\uac00\uae30") { dialog, _ ->
          activity?.run {
            setResult(Activity.RESULT_CANCELED)
            finish()
          }
          dialog.dismiss()
        }
        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .create()
        .show()
    }
  }

  private fun showMessage(message: String) {
    // All sizes are given in dp and converted to pixels with fragmentDipToPxInt before being
    // passed to the toast.
    CustomToast.buildFromText(
      requireContext(),
      message,
      CustomToast.Position.BottomPosition(fragmentDipToPxInt(168)),
      R.color.color_point_dark_mode,
      R.style.OldS14CenterRegularWhite,
      fragmentDipToPxInt(3).toFloat(),
      Rect(
        fragmentDipToPxInt(17),
        fragmentDipToPxInt(13),
        fragmentDipToPxInt(17),
        fragmentDipToPxInt(12)
      )
    ).show()
  }

  private fun showMaxDurationViolation() {
    val message = getString(R.string.video_editor_max_duration_violation_message)
    showMessage(message)
  }

  companion object {
    /**
     * onActivityResult matches against this code.
     */
    private const val REQUEST_CODE_COVER_SELECTION = 101
  }
}
