/*
 * Describes one goods review as read from JSON through a generated Moshi adapter: identifiers,
 * answers, like state and count, a creation timestamp and nested goods, text and author objects.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Only rating and style are nullable with null defaults, so these two may be absent or null in
 * input, while every other property has no default.
 */
@JsonClass(generateAdapter = true)
public data class GetLatestGoodsReview200V1GoodsReview(
    @Json(name = "id")
    public val id: Int,
    @Json(name = "answers")
    public val answers: List<String>,
    @Json(name = "isLiked")
    public val isLiked: Boolean,
    @Json(name = "likeCount")
    public val likeCount: Int,
    @Json(name = "createdAt")
    public val createdAt: OffsetDateTime,
    @Json(name = "goods")
    public val goods: GetLatestGoodsReview200V1Goods,
    @Json(name = "text")
    public val text: GetLatestGoodsReview200V1TextReview,
    @Json(name = "author")
    public val author: GetLatestGoodsReview200V1Author,
    @Json(name = "rating")
    public val rating: Int? = null,
    @Json(name = "style")
    public val style: GetLatestGoodsReview200V1StyleReview? = null
)
