/*
 * Checks how many filter groups Filter counts as active and when it reports a price range.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.shop.brand.BrandOverview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FilterTest {

    @Test
    fun noFilterIsActiveByDefault() {
        assertEquals(0, Filter().activeFilterCount())
        assertFalse(Filter().hasPriceRange())
    }

    @Test
    fun eachActiveGroupCountsOnce() {
        val filter = Filter(
            isFreeDelivery = true,
            goodsType = GoodsType.values().first { it != GoodsType.ALL },
            minPrice = 10000,
            maxPrice = 50000,
            brands = listOf(BrandOverview(id = "1"), BrandOverview(id = "2"))
        )
        // Free delivery, a goods type other than ALL, the price range and the brands count once
        // each: two price bounds and two brands still make 4.
        assertEquals(4, filter.activeFilterCount())
    }

    @Test
    fun oneBoundMakesAPriceRange() {
        assertTrue(Filter(minPrice = 10000).hasPriceRange())
        assertEquals(1, Filter(maxPrice = 30000).activeFilterCount())
        // An empty brand list is not an active filter.
        assertEquals(0, Filter(brands = emptyList()).activeFilterCount())
    }
}
