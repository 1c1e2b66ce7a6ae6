/*
 * Holds the header of a core container as exchanged in JSON through Moshi: the three title parts
 * and the metadata are required, while subtitle, icon and the two href strings default to null
 * when absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerHeader(
        @Json(name = "titlePrefix")
        val titlePrefix: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "titlePostfix")
        val titlePostfix: String,
        @Json(name = "metadata")
        val metadata: CoreContainerHeaderMetadata,
        @Json(name = "subtitle")
        val subtitle: String? = null,
        @Json(name = "icon")
        val icon: CoreContainerHeaderIcon? = null,
        @Json(name = "headerHref")
        val headerHref: String? = null,
        @Json(name = "moreHref")
        val moreHref: String? = null
)
