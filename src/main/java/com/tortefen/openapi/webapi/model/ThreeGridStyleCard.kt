/*
 * Holds the required list of Style entries for a three-grid card.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThreeGridStyleCard(
    @Json(name = "styles") val styles: List<Style>,
)
