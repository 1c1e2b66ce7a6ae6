/*
 * A brand as Moshi reads it: both id and name are required and non-null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReviewableOptions200V1Brand(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String
)
