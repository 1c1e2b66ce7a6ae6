/*
 * Moshi model for one explore feed page. nextKey is its only optional field, and expiresAt is read
 * as an OffsetDateTime.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class ExploreFeed(
    @Json(name = "feedKey")
    val feedKey: String,
    @Json(name = "expiresAt")
    val expiresAt: OffsetDateTime,
    @Json(name = "items")
    val items: List<FeedComponent>,
    @Json(name = "metadata")
    val metadata: ExploreFeedMetadata,
    @Json(name = "nextKey")
    val nextKey: String? = null,
)
