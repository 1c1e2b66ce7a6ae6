/*
 * Holds one brand entry with its logo, counts and goods list. lastGoodsAddedAt is kept as a plain
 * string, and no field has a default.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandListItem(
    @Json(name = "id")
    val id: Int,
    @Json(name = "logoImage")
    val logoImage: Picture,
    @Json(name = "name")
    val name: String,
    @Json(name = "newGoodsCount")
    val newGoodsCount: Int,
    @Json(name = "lastGoodsAddedAt")
    val lastGoodsAddedAt: String,
    @Json(name = "goodsList")
    val goodsList: List<GoodsOverview>
)
