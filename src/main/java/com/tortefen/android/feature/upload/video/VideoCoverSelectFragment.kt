/*
 * Runs the cover-frame picker. Each scrub on the timeline is stored in the view model and queued
 * as a seek on a VideoSeeker that renders into a TextureView. Confirming asks the view model to
 * save the frame. The player is built in onStart and released in onStop. The texture surface may
 * become available before or after the player exists, so both preparePlayer and the texture
 * listener attach it. When the async frame file arrives, the activity finishes with it and the
 * stored position. Back and cancel finish with RESULT_CANCELED.
 */
package com.tortefen.android.feature.upload.video

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.video.seek.VideoSeeker
import app.tracking.TrackerHolder
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.analytics2.ClickVideoEditComplete
import com.tortefen.android.binding.FragmentVideoCoverSelectBinding
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import java.io.File

class VideoCoverSelectFragment : BaseMavericksFragment<FragmentVideoCoverSelectBinding>(
    FragmentVideoCoverSelectBinding::inflate
) {

    private val viewModel: VideoCoverSelectViewModel by fragmentViewModel()

    /**
     * Null while the fragment is stopped. Every use goes through ?., so callbacks arriving then do
     * nothing.
     */
    private var player: VideoSeeker? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()

        // initialize player with the selected video
        withState(viewModel) { state ->
            preparePlayer(state.uri)
        }
    }

    override fun onStop() {
        releasePlayer()
        super.onStop()
    }

    /**
     * Always consumes the back press and closes with a cancelled result instead.
     */
    override fun interceptsBackPress() = true.also {
        closeWithCancel()
    }

    override fun invalidate() = Unit

    private fun setupListeners() = binding.run {

        // setup video player on surface texture
        videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // If the player does not exist yet, this does nothing and preparePlayer attaches
                // the surface itself once the view is available.
                player?.setSurface(Surface(surface)) // set surface when initialized
                applyTransform(width, height)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                applyTransform(width, height)
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true

        }

        pickerView.setOnScrubMoved { timeMs ->
            viewModel.setFramePositionMs(timeMs) // stores to view model
            player?.enqueueSeek(timeMs) // seek when scroll moved
        }

        cancelButton.setOnClickListener { closeWithCancel() }

        confirmButton.setOnClickListener {
            // The click is tracked after saving has started.
            onStartSaving().also {
                TrackerHolder.eventTracker.track(
                    ClickVideoEditComplete.DEFAULT
                )
            }
        }

    }

    private fun observeViewModel() = viewModel.run {

        // ratio thumbnail
        onEach(
            VideoCoverSelectState::uri,
            VideoCoverSelectState::ratio,
            UniqueOnly("thumbnails")
        ) { uri, ratio ->
            binding.thumbnailsView.setVideoSource(uri, ratio)
            // Copies the current constraints, changes only the video view's dimension ratio and
            // reapplies them, so the view takes the chosen ratio.
            val root = binding.root
            ConstraintSet().apply {
                clone(root)
                setDimensionRatio(binding.videoView.id, ratio)
                applyTo(root)
            }
        }

        // seek bar
        onEach(
            VideoCoverSelectState::durationMs,
            UniqueOnly("videoDuration")
        ) { duration ->
            duration?.let { binding.pickerView.setMax(it) }
            // Restores the stored position as soon as the picker's max has been set from the
            // duration.
            withState(viewModel) { state ->
                binding.pickerView.setProgress(state.framePositionMs)
            }
        }

        // cover saved -> close
        onAsync(VideoCoverSelectState::asyncFrameFile) { file ->
            deliverResult(file)
        }

    }

    private fun onStartSaving() {
        // Swaps the confirm button for the progress indicator. The saved file comes back through
        // the asyncFrameFile subscription.
        binding.progress.setVisible()
        binding.confirmButton.setInvisible()
        viewModel.saveFrame()
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    private fun closeWithCancel() = activity?.run {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun deliverResult(file: File) = activity?.run {
        // Reads the latest framePositionMs, so the result records the position current when saving
        // finished, under the "KEY_RESULT" extra.
        withState(viewModel) { state ->
            val result = VideoCoverSelectResult(coverFile = file, framePositionMs = state.framePositionMs)
            val data = Intent().apply { putExtra("KEY_RESULT", result) }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private fun preparePlayer(uri: Uri) {
        // The seek to the stored position is queued right after loading. The transform waits for
        // setOnReady because applyTransform needs a prepared player and its video size.
        VideoSeeker(requireContext()).apply {

            // ready player
            loadVideo(uri)
            // An already available texture means the listener fired while player was null, so the
            // surface must be attached here.
            if (binding.videoView.isAvailable) {
                setSurface(Surface(binding.videoView.surfaceTexture))
            }

            // initialize frame position
            withState(viewModel) { state ->
                enqueueSeek(state.framePositionMs)
            }

            // apply transform once the video is prepared
            setOnReady { binding.videoView.run { applyTransform(width, height) } }
        }.let {
            // update player
            player = it
        }
    }

    private fun applyTransform(viewWidth: Int, viewHeight: Int) {
        // Without a prepared player the video size is unknown, so nothing is transformed; the
        // setOnReady callback repeats the call later.
        player?.takeIf {
            it.isPrepared
        }?.let { seeker ->

            // size ratio
            val videoWidth = seeker.videoSize.width.toFloat()
            val videoHeight = seeker.videoSize.height.toFloat()
            val widthProportion = videoWidth / viewWidth.toFloat()
            val heightProportion = videoHeight / viewHeight.toFloat()

            // set scale
            binding.videoView.run {
                Matrix().apply {
                    when {
                        // The default stretch fills the view, so the wider axis is scaled back up
                        // to the video's aspect, centred and cropped. Example: a 1920x1080 video
                        // in a 1080x1080 view gives 1.778 against 1.0, so x scales by 1.778.
                        widthProportion > heightProportion -> {
                            setScale(
                                widthProportion / heightProportion,
                                1f,
                                viewWidth / 2f,
                                viewHeight / 2f
                            )
                        }
                        else -> {
                            // Example: a 1080x1920 video in a 1080x1080 view gives y scale 1.778.
                            // Equal proportions give scale 1 on both axes.
                            setScale(
                                1f,
                                heightProportion / widthProportion,
                                viewWidth / 2f,
                                viewHeight / 2f
                            )
                        }
                    }
                }
            }.let {
                binding.videoView.setTransform(it)
            }

        }
    }

    private fun releasePlayer() {
        // The field is cleared right after, so surface and scrub callbacks arriving later skip the
        // released player.
        player?.releaseAsync()
        player = null
    }

}
