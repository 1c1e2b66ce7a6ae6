/*
 * One carousel entry: a Picture, the style's id, its like and comment counts, a description and
 * the author name, with every field non-null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleCarouselItem(
    @Json(name = "picture")
    val picture: Picture,
    @Json(name = "styleId")
    val styleId: Int,
    @Json(name = "likeCount")
    val likeCount: Int,
    @Json(name = "commentCount")
    val commentCount: Int,
    @Json(name = "description")
    val description: String,
    @Json(name = "authorName")
    val authorName: String
)
