/*
 * Holds one style media entry: a type read from "__type__" and a numeric id, both required.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiViewReviewV1GoodsReviewStyleMedia(
    @Json(name = "__type__")
    val type: String,
    @Json(name = "id")
    val id: Int
)
