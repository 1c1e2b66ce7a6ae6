/*
 * Model of one video: required id, cover, duration and files, plus optional original dimensions
 * that default to null when absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
    @Json(name = "id")
    val id: Int,
    @Json(name = "cover")
    val cover: Picture,
    @Json(name = "duration")
    val duration: Int,
    @Json(name = "files")
    val files: VideoFiles,
    @Json(name = "originalWidth")
    val originalWidth: Int? = null,
    @Json(name = "originalHeight")
    val originalHeight: Int? = null
)
