/*
 * A model with one optional description string that defaults to null, handled by a Moshi-generated
 * adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class GoodsReviewUpdate400V1FailStyleCreation (
    @Json(name = "description") val description: kotlin.String? = null
)
