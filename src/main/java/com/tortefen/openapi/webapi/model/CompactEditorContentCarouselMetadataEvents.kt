/*
 * Pairs the event data for "viewMore" and "clickMore". Both are non-null and have no defaults.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CompactEditorContentCarouselMetadataEvents(
    @Json(name = "viewMore")
    public val viewMore: EventLogData,
    @Json(name = "clickMore")
    public val clickMore: EventLogData,
)
