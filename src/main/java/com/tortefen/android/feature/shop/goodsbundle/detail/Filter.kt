/*
 * Holds the product filter choices for a goods bundle list and counts how many filter categories
 * differ from their defaults.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.shop.brand.BrandOverview

data class Filter(
    val isFreeDelivery: Boolean = false,
    val isPremium: Boolean = false,
    val isSohoMarket: Boolean = false,
    val goodsType: GoodsType = GoodsType.ALL,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val brands: List<BrandOverview>? = null
) {

    /**
     * Both codes are declared in the class body rather than the constructor, so they are left out
     * of equals, hashCode, copy and toString.
     */
    val primaryCode: String = "2"
    val secondaryCode: String = "3"

    /**
     * Counts each category at most once: free delivery plus both price bounds gives 2, because the
     * two price bounds count together.
     */
    fun activeFilterCount(): Int {
        var score = 0
        if (isFreeDelivery) score++
        if (isPremium) score++
        if (isSohoMarket) score++
        if (goodsType != GoodsType.ALL) score++
        if (hasPriceRange()) score++
        if (!brands.isNullOrEmpty()) score++

        return score
    }

    fun hasPriceRange(): Boolean {
        return minPrice != null || maxPrice != null
    }
}
