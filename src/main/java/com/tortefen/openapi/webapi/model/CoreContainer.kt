/*
 * Holds a container with a required header and item list and an optional more button, which is
 * null when absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainer(
    @Json(name = "header")
    val header: CoreContainerHeader,
    @Json(name = "items")
    val items: List<CoreContainerItem>,
    @Json(name = "moreButton")
    val moreButton: CoreContainerMoreButton? = null
)
