/*
 * Describes one style entry for Moshi, with five required JSON fields and an optional avatarImage
 * that falls back to null when the key is absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StyleListItem(
    @Json(name = "id")
    val id: Int,

    @Json(name = "mainImage")
    val mainImage: Picture,

    @Json(name = "authorId")
    val authorId: Int,

    @Json(name = "nickname")
    val nickname: String,

    @Json(name = "publishedAt")
    val publishedAt: String,

    @Json(name = "avatarImage")
    val avatarImage: Picture? = null
)
