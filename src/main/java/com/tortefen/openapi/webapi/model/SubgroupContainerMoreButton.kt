/*
 * Holds a button's title, href and metadata, all required and non-null, mapped to JSON keys of the
 * same names.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainerMoreButton(
    @Json(name = "title")
    val title: String,
    @Json(name = "href")
    val href: String,
    @Json(name = "metadata")
    val metadata: SubgroupContainerMoreButtonMetadata,
)
