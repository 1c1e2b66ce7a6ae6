/*
 * Holds a style's video: its id, a cover Picture, a duration, a nested files object, and the
 * original width and height. Every field is required because none is nullable.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleDetailV1ResponseStyleVideo(
        @Json(name = "id")
        val id: Int,
        @Json(name = "cover")
        val cover: Picture,
        @Json(name = "duration")
        val duration: Int,
        @Json(name = "files")
        val files: GetStyleDetailV1ResponseStyleVideoFiles,
        @Json(name = "originalWidth")
        val originalWidth: Int,
        @Json(name = "originalHeight")
        val originalHeight: Int
)
