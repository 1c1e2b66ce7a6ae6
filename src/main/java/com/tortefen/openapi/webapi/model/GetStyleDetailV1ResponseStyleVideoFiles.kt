package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param hls HTTP Live Streaming(HLS) URL.
 */
@JsonClass(generateAdapter = true)
data class GetStyleDetailV1ResponseStyleVideoFiles(
        @Json(name = "hls")
        val hls: String
)
