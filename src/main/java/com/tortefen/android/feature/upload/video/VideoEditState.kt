/*
 * Holds the video editor's state for MvRx: trim bounds, cover position, ratio, mute and playback
 * flags, plus metadata filled in later by the view model. Fields marked @PersistState are kept
 * when MvRx restores state; the others are rebuilt.
 */
package com.tortefen.android.feature.upload.video

import android.net.Uri
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.PersistState
import com.tortefen.common.Size

data class VideoEditState(
    val uri: Uri,
    @PersistState val ratio: String?,
    val videoSize: Size? = null,
    val videoRotation: Int? = null,
    @PersistState val startTimeMs: Long,
    @PersistState val endTimeMs: Long? = null,
    @PersistState val isMute: Boolean,
    val isPlay: Boolean = false,
    val isPrepared: Boolean = false,
    @PersistState val currentPosition: Long,
    val durationMs: Long? = null,
    @PersistState val coverPositionMs: Long? = null,
    val minimumTrimDurationMs: Long,
    val maximumTrimDurationMs: Long,
    @PersistState val isEnableCoverSelect: Boolean = false,
    @PersistState val isNeedEntranceMessage: Boolean = false
) : MvRxState {
    /**
     * Builds the starting state from screen arguments; a missing start time becomes 0 and also
     * seeds currentPosition, and a missing mute flag means unmuted.
     */
    constructor(args: VideoEditArguments) : this(
        uri = args.uri,
        ratio = args.ratio,
        startTimeMs = args.startTimeMs ?: 0,
        endTimeMs = args.endTimeMs,
        isMute = args.isMute ?: false,
        currentPosition = args.startTimeMs ?: 0,
        coverPositionMs = args.coverPositionMs,
        minimumTrimDurationMs = args.minimumDurationMs,
        maximumTrimDurationMs = args.maximumDurationMs
    )
}
