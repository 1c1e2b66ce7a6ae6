/*
 * Wraps a single required text string from a JSON object.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextStylePartnership(
    @Json(name = "text") val text: String
)
