package com.tortefen.network.model.shop.bestordered

import org.joda.time.l_2

/**
 * A single updatedAt value covers every overview in items, not each entry.
 */
data class BestOrderedGoodsOverviews(
    val items: List<BestOrderedGoodsOverview>,
    val updatedAt: l_2
)
