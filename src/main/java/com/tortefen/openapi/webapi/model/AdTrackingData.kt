/*
 * Wraps one required map of string keys to arbitrary values, read from params.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdTrackingData(
    @Json(name = "params") public val params: Map<String, Any>
)
