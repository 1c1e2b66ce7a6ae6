/*
 * Describes a header icon by a type string plus optional circle, square and hashtag variants, each
 * defaulting to null; the hashtag value is kept untyped.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerHeaderIcon(
        @Json(name = "type")
        val type: String,
        @Json(name = "circleIcon")
        val circleIcon: CoreContainerHeaderCircleIcon? = null,
        @Json(name = "squareIcon")
        val squareIcon: CoreContainerHeaderSquareIcon? = null,
        @Json(name = "hashtagIcon")
        val hashtagIcon: Any? = null
)
