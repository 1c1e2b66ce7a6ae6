/*
 * Holds a video's hls string, which may be null; no default.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoFiles(
    @Json(name = "hls")
    val hls: String?
)
