/*
 * Checks that fromLabel turns each BrandSortOrder entry's label back into that entry, what two
 * entries show as their labels, and that an unknown or null label yields FOLLOWING.
 */
package com.tortefen.android.feature.shop.brand.list

import org.junit.Assert.assertEquals
import org.junit.Test

class BrandSortOrderTest {

    @Test
    fun theIndexChosenByItsLabelIsTheOneTheSelectorShows() {
        BrandSortOrder.values().forEach { assertEquals(it, BrandSortOrder.fromLabel(it.getLabel())) }
        assertEquals("가", BrandSortOrder.가.getLabel())
        assertEquals("#123", BrandSortOrder.ETC.getLabel())
    }

    @Test
    fun anUnknownOrMissingLabelFallsBackToFollowing() {
        assertEquals(BrandSortOrder.FOLLOWING, BrandSortOrder.fromLabel("?"))
        assertEquals(BrandSortOrder.FOLLOWING, BrandSortOrder.fromLabel(null))
    }
}
