/*
 * Pairs an optional Picture with an optional Video, either of them null by default.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Media(
        @Json(name = "picture") val picture: Picture? = null,
        @Json(name = "video") val video: Video? = null
)
