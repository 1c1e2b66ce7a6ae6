/*
 * Describes a recording: its duration, read as seconds, plus highlights, view count and stream
 * URLs.
 */
package com.tortefen.network.model.shoppablelive

import com.google.gson.annotations.SerializedName

data class Replay(
    @SerializedName("duration")
    val durationSeconds: Long? = null,
    val highlights: List<Highlight> = emptyList(),
    val url: String?,
    val urls: VideoUrls?,
    val viewCount: Int = 0
)
