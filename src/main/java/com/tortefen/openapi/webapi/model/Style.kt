/*
 * Describes one style post as exchanged in JSON through Moshi, with its author, pictures, videos,
 * items, linked goods and counters. Every field except outlink and partnership is non-null with no
 * default, so a generated adapter rejects JSON that omits any of them or sets them to null.
 * Parsing createdAt requires an OffsetDateTime adapter registered on the Moshi instance.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Style(
    @Json(name = "id") val id: Int,
    @Json(name = "type") val type: String,
    @Json(name = "author") val author: UserOverview,
    @Json(name = "description") val description: String,
    @Json(name = "hasVideo") val hasVideo: Boolean,
    @Json(name = "pictures") val pictures: List<Picture>,
    @Json(name = "videos") val videos: List<Video>,
    @Json(name = "items") val items: List<StyleItem>,
    @Json(name = "itemCount") val itemCount: Int,
    @Json(name = "collectCount") val collectCount: Int,
    @Json(name = "commentCount") val commentCount: Int,
    @Json(name = "createdAt") val createdAt: OffsetDateTime,
    @Json(name = "goods") val goods: List<GoodsOverview>,
    @Json(name = "goodsCount") val goodsCount: Int,
    @Json(name = "likeCount") val likeCount: Int,
    @Json(name = "visitCount") val visitCount: Int,
    @Json(name = "sponsored") val sponsored: Boolean,
    @Json(name = "outlink") val outlink: StyleOutlink? = null,
    @Json(name = "partnership") val partnership: StylePartnership? = null,
)
