/*
 * Group content tagged by a type string, with threeGridCards set only when that key is present and
 * null otherwise.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainerGroupContent(
    @Json(name = "type")
    val type: String,
    @Json(name = "threeGridCards")
    val threeGridCards: SubgroupContainerGroupThreeGridCardsContent? = null
)
