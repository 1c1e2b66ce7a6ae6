/*
 * Holds one style carousel entry with its ids, author details, links and metadata. Every property
 * is non-null with no default, so each key must be present.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Moshi has no built-in OffsetDateTime adapter, so one must be registered on the Moshi instance to
 * read publishedAt.
 */
@JsonClass(generateAdapter = true)
data class CompactStyleCarouselItem(
    @param:Json(name = "styleId")
    val styleId: Int,
    @param:Json(name = "publishedAt")
    val publishedAt: OffsetDateTime,
    @param:Json(name = "authorId")
    val authorId: Int,
    @param:Json(name = "authorNickname")
    val authorNickname: String,
    @param:Json(name = "authorProfileImageId")
    val authorProfileImageId: String,
    @param:Json(name = "imageId")
    val imageId: String,
    @param:Json(name = "href")
    val href: String,
    @param:Json(name = "profileHref")
    val profileHref: String,
    @param:Json(name = "metadata")
    val metadata: CompactStyleCarouselItemMetadata
)
