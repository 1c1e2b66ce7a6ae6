/*
 * Data holder for a badge icon: a required type string and an optional untyped videoIcon that
 * defaults to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerTwoGridStyleBadgeIcon(
    @Json(name = "type")
    val type: kotlin.String,
    @Json(name = "videoIcon")
    val videoIcon: kotlin.Any? = null
)
