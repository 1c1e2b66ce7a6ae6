/*
 * Moshi model holding two required AdTrackingData values, read from and written to the JSON keys
 * "view" and "click".
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerTwoGridStyleMetadataAd(
    @Json(name = "view")
    val view: AdTrackingData,
    @Json(name = "click")
    val click: AdTrackingData
)
