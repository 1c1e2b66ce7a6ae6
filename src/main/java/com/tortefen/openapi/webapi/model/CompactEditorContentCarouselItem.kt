/*
 * Immutable model of one carousel item, read from and written to JSON by a Moshi adapter; every
 * field is required except label, which defaults to null when absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class CompactEditorContentCarouselItem (

    @Json(name = "contentId")
    val contentId: kotlin.Int,

    @Json(name = "imageId")
    val imageId: kotlin.String,

    @Json(name = "title")
    val title: kotlin.String,

    @Json(name = "href")
    val href: kotlin.String,

    @Json(name = "metadata")
    val metadata: CompactEditorContentCarouselItemMetadata,

    @Json(name = "label")
    val label: kotlin.String? = null

)
