/*
 * Moshi model for a brand partnership, where both brandId and brandName are required.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandStylePartnership(
    @Json(name = "brandId")
    val brandId: Int,
    @Json(name = "brandName")
    val brandName: String,
)
