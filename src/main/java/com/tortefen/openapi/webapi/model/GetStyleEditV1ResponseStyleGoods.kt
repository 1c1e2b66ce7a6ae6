package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A goods entry tagged on the style being edited; id is required.
 */
@JsonClass(generateAdapter = true)
data class GetStyleEditV1ResponseStyleGoods(
    @Json(name = "id")
    val id: Int
)
