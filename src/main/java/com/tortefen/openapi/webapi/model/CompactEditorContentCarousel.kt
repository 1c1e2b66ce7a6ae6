/*
 * Models a carousel JSON object: title, items and metadata are required, and moreHref is optional
 * with a null default, so only moreHref may be absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CompactEditorContentCarousel(
    @Json(
        name = "title",
    )
    public val title: String,
    @Json(
        name = "items",
    )
    public val items: List<CompactEditorContentCarouselItem>,
    @Json(
        name = "metadata",
    )
    public val metadata: CompactEditorContentCarouselMetadata,
    @Json(
        name = "moreHref",
    )
    public val moreHref: String? = null,
)
