/*
 * Holds a video reference by optional integer id; Moshi generates its JSON adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiViewReviewReviewIdV1GoodsReviewStyleVideo(
    @Json(name = "id")
    val id: Int? = null
)
