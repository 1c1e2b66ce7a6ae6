/*
 * Holds one required description string, read from and written to the JSON key description.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGoodsReviewV1Text(
    @Json(name = "description")
    val description: String
)
