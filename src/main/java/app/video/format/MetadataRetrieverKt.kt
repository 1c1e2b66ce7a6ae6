/*
 * Reads video width, height, rotation and duration from MediaMetadataRetriever. It converts the
 * retriever's string results with toIntOrZero or toLongOrZero.
 */
package app.video.format

import android.media.MediaMetadataRetriever
import com.tortefen.common.util.toIntOrZero
import com.tortefen.common.util.toLongOrZero

fun MediaMetadataRetriever.getVideoWidth(): Int =
    extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toIntOrZero()

fun MediaMetadataRetriever.getVideoHeight(): Int =
    extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toIntOrZero()

fun MediaMetadataRetriever.getVideoRotation(): Int =
    extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toIntOrZero()

/**
 * The duration is in milliseconds.
 */
fun MediaMetadataRetriever.getDurationMs(): Long =
    extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLongOrZero()
