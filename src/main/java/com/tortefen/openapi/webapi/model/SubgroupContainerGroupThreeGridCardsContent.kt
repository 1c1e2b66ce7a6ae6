/*
 * Holds exactly three grid cards, each required and non-null, which Moshi maps to the JSON keys
 * firstCard, secondCard and thirdCard.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainerGroupThreeGridCardsContent(
    @Json(name = "firstCard")
    val firstCard: SubgroupContainerGroupThreeGridCard,
    @Json(name = "secondCard")
    val secondCard: SubgroupContainerGroupThreeGridCard,
    @Json(name = "thirdCard")
    val thirdCard: SubgroupContainerGroupThreeGridCard,
)
