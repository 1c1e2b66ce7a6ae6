/*
 * Holds one style media entry with an optional picture and an optional video, each defaulting to
 * null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleEditV1ResponseStyleMedia(
        @Json(name = "picture") val picture: Picture? = null,
        @Json(name = "video") val video: GetStyleEditV1ResponseStyleVideo? = null
)
