/*
 * Loads the video duration once, when the view model is created. On request it saves the frame at
 * the current position as a file, and each result is written into state.
 */
package com.tortefen.android.feature.upload.video

import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory

class VideoCoverSelectViewModel(
    initialState: VideoCoverSelectState,
    getVideoMetadata: VideoMetadataLoader,
    private val saveVideoFrame: ThumbnailFileCreator
) : MvRxViewModel<VideoCoverSelectState>(initialState) {

    companion object : MvRxViewModelFactory<VideoCoverSelectViewModel, VideoCoverSelectState>(VideoCoverSelectViewModel::class)

    init {
        // Keeps the current state until the metadata is available
        getVideoMetadata.loadMetadata(initialState.uri).execute { result ->
            result()?.let { copy(durationMs = it.durationMs) } ?: this
        }
    }

    fun setFramePositionMs(framePositionMs: Long) = setState {
        copy(framePositionMs = framePositionMs)
    }

    /**
     * This reads a snapshot of the state, so the thumbnail uses the position set before this call.
     * Each call starts a new save, and asyncFrameFile moves through loading to success or failure.
     */
    fun saveFrame() = withState { state ->
        saveVideoFrame.createThumbnail(state.uri, state.framePositionMs, state.ratio).execute { copy(asyncFrameFile = it) }
    }
}
