/*
 * A title and value pair that Moshi reads from JSON; both fields are required and non-null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleDetailV1ResponseStyleGoodsOrderItemOptionChoice(
    @Json(name = "title")
    val title: String,
    @Json(name = "value")
    val value: String
)
