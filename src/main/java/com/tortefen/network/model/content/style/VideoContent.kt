/*
 * Describes a video attachment with its size, duration, thumbnails and stream files. Helpers
 * derive a playback URL and display ratios from those fields.
 */
package com.tortefen.network.model.content.style

import com.tortefen.network.model.Picture

import java.io.Serializable
import kotlin.math.min

class VideoContent: Serializable {
    var id: String? = null
    var originalWidth: Int = 0
    var originalHeight: Int = 0
    var duration: Long = 0
    var vimeoId: String? = null
    var thumbnails: ArrayList<Picture>? = null
    var testUrl: String? = null
    var files: Map<String, String>? = null
    var seekPosition: Long = 0
    var relatedContentType: String? = null
    var relatedContentId: String? = null

    /**
     * Uses the non-null hls entry of files when there is one; otherwise returns testUrl, which may
     * also be null.
     */
    fun getHLSUrl(): String? {
        if (files != null && files!!.containsKey("hls")) {
            files?.get("hls")?.let { return it }
        }
        return testUrl?.let { return it }
    }

    /**
     * Height divided by width, so 1080 over 1920 gives 0.5625; a zero width gives a non-finite
     * float.
     */
    val displayRatio: Float
        get() = originalHeight.toFloat() / originalWidth

    /**
     * Capped at 1, so a video 1920 high and 1080 wide gives 1.0 instead of about 1.78.
     */
    val feedDisplayRatio: Float
        get() = min(1.0f, originalHeight.toFloat() / originalWidth)

    /**
     * False for both a null list and an empty one.
     */
    fun haveThumbnail(): Boolean = (thumbnails?.size ?: 0) > 0
}
