/*
 * Orders goods so that sold-out or temporarily sold-out items come after all other items.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.GoodsStatus

class SoldOutLastComparator : Comparator<GoodsOverviewContent> {
    override fun compare(o1: GoodsOverviewContent, o2: GoodsOverviewContent): Int {
        val first = GoodsStatus.isTemporarilySoldOut(o1.status) || GoodsStatus.isSoldOut(o1.status)
        val second = GoodsStatus.isTemporarilySoldOut(o2.status) || GoodsStatus.isSoldOut(o2.status)
        // Boolean compareTo puts false before true, so available items sort first; two items with
        // the same flag compare as 0 and keep their order in a stable sort.
        return first.compareTo(second)
    }
}
