/*
 * Pairs an optional href string with optional metadata; both default to null when absent from
 * JSON.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupedStylesItemGroupTitleHeaderHref(

    @Json(name = "href")
    val href: String? = null,

    @Json(name = "metadata")
    val metadata: GroupedStylesItemTitleHrefMetadata? = null

)
