/*
 * Declares a review's style payload as an integer id and a list of media.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMyReviewsV1200ResponseStyle(
        @Json(name = "id")
        val id: Int,

        @Json(name = "media")
        val media: List<Media>)
