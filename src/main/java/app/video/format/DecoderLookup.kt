package app.video.format

import android.media.MediaCodecList
import android.media.MediaFormat

/**
 * Lookup for decoders provided by the OS.
 */
object DecoderLookup {

    fun hasDecoder(format: MediaFormat): Boolean =
        findDecoder(format) != null

    /**
     * Flag 0 lists regular codecs only. The result is null when no decoder supports the format.
     */
    fun findDecoder(format: MediaFormat): String? =
        MediaCodecList(0).findDecoderForFormat(format)
}
