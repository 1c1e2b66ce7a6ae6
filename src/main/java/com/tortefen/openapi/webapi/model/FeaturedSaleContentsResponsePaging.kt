/*
 * Holds a single optional paging value, next, which is null when the JSON omits it.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedSaleContentsResponsePaging(
    @Json(name = "next") val next: String? = null
)
