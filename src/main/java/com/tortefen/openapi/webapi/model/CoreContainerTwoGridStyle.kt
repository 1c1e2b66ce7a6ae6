/*
 * Holds one style entry parsed by Moshi's generated adapter. The eight properties from styleId to
 * metadata are required. badgeText, badgeIcon and commentsCount default to null, so JSON lacking
 * those keys still parses into a complete object.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerTwoGridStyle (
    @Json(name = "styleId")
    val styleId: Int,

    @Json(name = "authorName")
    val authorName: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "imageId")
    val imageId: String,

    @Json(name = "likeCount")
    val likeCount: Int,

    @Json(name = "liked")
    val liked: Boolean,

    @Json(name = "href")
    val href: String,

    @Json(name = "metadata")
    val metadata: CoreContainerTwoGridStyleMetadata,

    @Json(name = "badgeText")
    val badgeText: String? = null,

    @Json(name = "badgeIcon")
    val badgeIcon: CoreContainerTwoGridStyleBadgeIcon? = null,

    @Json(name = "commentsCount")
    val commentsCount: Int? = null
)
