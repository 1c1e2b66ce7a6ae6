/*
 * Pairs the required view and click event records of one carousel item.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class CompactEditorContentCarouselItemMetadataEvents (

    @Json(name = "view")
    val view: EventLogData,

    @Json(name = "click")
    val click: EventLogData

)
