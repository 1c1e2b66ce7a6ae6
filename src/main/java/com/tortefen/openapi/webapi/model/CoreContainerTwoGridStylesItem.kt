/*
 * Moshi model pairing two required CoreContainerTwoGridStyle values, read from the JSON keys
 * "firstStyle" and "secondStyle".
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerTwoGridStylesItem(
    @Json(name = "firstStyle")
    val firstStyle: CoreContainerTwoGridStyle,
    @Json(name = "secondStyle")
    val secondStyle: CoreContainerTwoGridStyle
)
