/*
 * Holds a required type string with optional brand and text parts, each defaulting to null when
 * absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StylePartnership(
    @Json(name = "type") val type: String,

    @Json(name = "brand") val brand: BrandStylePartnership? = null,

    @Json(name = "text") val text: TextStylePartnership? = null,
)
