/*
 * Holds paging data whose optional next value defaults to null when absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMyReviewsV1200ResponsePaging(

    @Json(name = "next")
    val next: kotlin.String? = null

)
