/*
 * Holds the video uri, ratio and chosen frame position; the duration and the saved frame file
 * start empty and are filled in later.
 */
package com.tortefen.android.feature.upload.video

import android.net.Uri
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import java.io.File

data class VideoCoverSelectState(
    val uri: Uri,
    val ratio: String,
    @PersistState val framePositionMs: Long,
    val durationMs: Long? = null,
    val asyncFrameFile: Async<File> = Uninitialized
) : MavericksState {
    /**
     * A null position in the arguments starts the frame at 0 ms.
     */
    constructor(arguments: VideoCoverSelectArguments) : this(arguments.uri, arguments.ratio, arguments.framePositionMs ?: 0)
}
