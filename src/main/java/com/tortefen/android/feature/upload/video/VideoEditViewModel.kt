/*
 * Drives the video editing screen: on creation it loads metadata and fills in size, rotation,
 * duration, a default end time and ratio, and each public method then applies one change through
 * setState. Cover selection is recomputed whenever start or end moves, and the entrance message is
 * shown only for videos longer than the maximum trim.
 */
package com.tortefen.android.feature.upload.video

import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.common.Size
import kotlin.math.abs
import kotlin.math.min

class VideoEditViewModel(
    initialState: VideoEditState,
    getVideoMetadata: VideoMetadataLoader
) : MvRxViewModel<VideoEditState>(initialState) {
    init {
        getVideoMetadata.loadMetadata(initialState.uri)
            .execute {
                // A load that is still running or failed yields no metadata, so the state is
                // returned unchanged.
                val metadata = it() ?: return@execute this
                val videoSize = Size(metadata.width, metadata.height)
                // A given end time wins; otherwise the end is capped at the maximum, e.g. a 90000
                // ms video with a 60000 ms maximum ends at 60000.
                val endTimeMs = endTimeMs ?: min(metadata.durationMs, maximumTrimDurationMs)
                copy(
                    ratio = initialState.ratio ?: ratioLabelOf(videoSize.width, videoSize.height, metadata.rotation),
                    videoSize = videoSize,
                    videoRotation = metadata.rotation,
                    endTimeMs = endTimeMs,
                    durationMs = metadata.durationMs,
                    isNeedEntranceMessage = metadata.durationMs > maximumTrimDurationMs,
                    isEnableCoverSelect = isPositionWithinTrim(endTimeMs - startTimeMs)
                )
            }
    }

    // Picks the supported ratio label closest to the video's displayed aspect ratio
    private fun ratioLabelOf(width: Int, height: Int, rotation: Int): String {
        // Rotation of 90 or 270 swaps the axes, e.g. 1920x1080 rotated 90 gives 0.5625, closest to
        // 30:37.
        val ratio = if (rotation != 90 && rotation != 270) {
            width.toFloat() / height
        } else {
            height.toFloat() / width
        }
        val diff16By9 = abs(1.7777778f - ratio)
        val diff30By37 = abs(0.8108108f - ratio)
        val diff1By1 = abs(1.0f - ratio)
        val minDiff = min(min(diff16By9, diff30By37), diff1By1)
        // Ties resolve in the order 16:9, 30:37, 1:1.
        return if (minDiff == diff16By9) "16:9" else if (minDiff == diff30By37) "30:37" else "1:1"
    }

    /**
     * Inclusive on both ends; callers pass the trimmed length, end minus start.
     */
    private fun VideoEditState.isPositionWithinTrim(position: Long) =
        minimumTrimDurationMs <= position && maximumTrimDurationMs >= position

    fun resetEdits() = setState {
        copy(isNeedEntranceMessage = false)
    }

    fun play() = setState {
        copy(isPlay = true)
    }

    fun pause() = setState {
        copy(isPlay = false)
    }

    fun togglePlay() = setState {
        copy(isPlay = !isPlay)
    }

    fun toggleMute() = setState {
        copy(isMute = !isMute)
    }

    fun setCurrentPosition(position: Long) = setState {
        copy(currentPosition = position)
    }

    fun setStartTimeMs(startTimeMs: Long) = setState {
        val endTimeMs = endTimeMs
        // Without an end time, cover selection stays disabled.
        val enableSelect = endTimeMs?.let { isPositionWithinTrim(it - startTimeMs) } ?: false
        copy(startTimeMs = startTimeMs, isEnableCoverSelect = enableSelect)
    }

    fun setEndTimeMs(endTimeMs: Long) = setState {
        copy(endTimeMs = endTimeMs, isEnableCoverSelect = endTimeMs.let { isPositionWithinTrim(it - startTimeMs) })
    }

    fun markPrepared() = setState {
        copy(isPrepared = true)
    }

    /**
     * Cycles 16:9, 1:1, 30:37; a null or unknown ratio goes to 16:9.
     */
    fun toggleRatio() = setState {
        val newRatio = when (ratio) {
            "16:9" -> "1:1"
            "1:1" -> "30:37"
            else -> "16:9"
        }
        copy(
            ratio = newRatio
        )
    }

    companion object : MvRxViewModelFactory<VideoEditViewModel, VideoEditState>(VideoEditViewModel::class)
}
