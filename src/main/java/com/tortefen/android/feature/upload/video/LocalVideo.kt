/*
 * Holds one MediaStore video row: album, content URI, duration, date taken.
 */
package com.tortefen.android.feature.upload.video

import android.net.Uri
import org.joda.time.DateTime

data class LocalVideo(
    val bucket: String,
    val uri: Uri,
    val durationMs: Long,
    val date: DateTime
)
