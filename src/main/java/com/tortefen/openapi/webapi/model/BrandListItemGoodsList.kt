/*
 * Moshi model for a brand list goods entry, where id and image are both optional and default to
 * null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandListItemGoodsList(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "image")
    val image: Picture? = null,
)
