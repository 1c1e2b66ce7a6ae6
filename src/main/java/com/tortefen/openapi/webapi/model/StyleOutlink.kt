/*
 * Holds one outbound link as four required strings, which the paired adapter reads and writes
 * under the same JSON keys.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleOutlink(
    @Json(name = "title") val title: String,
    @Json(name = "displayUrl") val displayUrl: String,
    @Json(name = "landingUrl") val landingUrl: String,
    @Json(name = "originLandingUrl") val originLandingUrl: String
)
