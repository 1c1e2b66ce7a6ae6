/*
 * Moshi model holding the click event payload under the JSON key click.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerThreeGridGoodsMetadataEvents(
    @Json(name = "click")
    val click: EventLogData
)
