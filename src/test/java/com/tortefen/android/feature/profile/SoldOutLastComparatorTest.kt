/*
 * Checks that sorting liked goods with SoldOutLastComparator moves those with status unsold,
 * runout or purchasing behind the rest, and that a missing status ranks with the on-sale goods.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.shop.content.GoodsOverviewContent
import org.junit.Assert.assertEquals
import org.junit.Test

class SoldOutLastComparatorTest {

    @Test
    fun likedGoodsOnSaleComeBeforeSoldOutAndTemporarilySoldOutOnesKeepingServerOrder() {
        val goods = listOf(
            GoodsOverviewContent(id = "unsold", status = "unsold"),
            GoodsOverviewContent(id = "normal-1", status = "normal"),
            GoodsOverviewContent(id = "runout", status = "runout"),
            GoodsOverviewContent(id = "no-status"),
            GoodsOverviewContent(id = "purchasing", status = "purchasing"),
            GoodsOverviewContent(id = "normal-2", status = "normal")
        )

        // sortedWith is a stable sort, so goods that rank equal keep their list order, which makes
        // the exact expected order checkable.
        val sorted = goods.sortedWith(SoldOutLastComparator()).map { it.id }

        assertEquals(listOf("normal-1", "no-status", "normal-2", "unsold", "runout", "purchasing"), sorted)
    }
}
