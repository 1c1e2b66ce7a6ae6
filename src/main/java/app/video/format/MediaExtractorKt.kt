/*
 * Picks the first track whose MIME type starts with "video/" or "audio/" and for which the device
 * has a decoder. It returns that track's index or format, or null when no track matches.
 */
package app.video.format

import android.media.MediaExtractor
import android.media.MediaFormat

fun MediaExtractor.getVideoTrackIndex(): Int? =
    findTrackIndex("video/")


fun MediaExtractor.getVideoFormat(): MediaFormat? =
    getVideoTrackIndex()?.let(this::getTrackFormat)

fun MediaExtractor.getAudioTrackIndex(): Int? =
    findTrackIndex("audio/")


fun MediaExtractor.getAudioFormat(): MediaFormat? =
    getAudioTrackIndex()?.let(this::getTrackFormat)

/**
 * Tracks are scanned in index order. A track of the right kind that has no decoder is skipped, so
 * a later decodable one can still win.
 */
private fun MediaExtractor.findTrackIndex(mimePrefix: String): Int? {
    for (index in 0 until (trackCount)) {
        val format = getTrackFormat(index)
        val mimeType = format.getMimeType()
        if (mimeType.startsWith(mimePrefix) && DecoderLookup.hasDecoder(format)) {
            return index
        }
    }
    return null
}
