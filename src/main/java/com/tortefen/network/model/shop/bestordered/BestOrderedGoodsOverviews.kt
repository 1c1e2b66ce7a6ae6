/*
 * Bundles the category groups with an update time; Joda's LocalDateTime carries no time zone.
 */
package com.tortefen.network.model.shop.bestordered

import org.joda.time.LocalDateTime

data class BestOrderedGoodsOverviews(
    val items: List<BestOrderedGoodsOverview>,
    val updatedAt: LocalDateTime
)
