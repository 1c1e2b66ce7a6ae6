/*
 * Describes a picture by a required string id plus an original width and height, which default to
 * null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Picture(
        @Json(name = "id") val id: String,
        @Json(name = "originalWidth") val originalWidth: Int? = null,
        @Json(name = "originalHeight") val originalHeight: Int? = null
)
