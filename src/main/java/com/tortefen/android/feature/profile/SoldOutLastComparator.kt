package com.tortefen.android.feature.profile

import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.GoodsStatus

class SoldOutLastComparator : Comparator<GoodsOverviewContent> {
    override fun compare(p0: GoodsOverviewContent, p1: GoodsOverviewContent): Int {
        // Temporarily sold-out goods count the same as sold-out ones.
        val first = GoodsStatus.isTemporarilySoldOut(p0.status) || GoodsStatus.isSoldOut(p0.status)
        val second = GoodsStatus.isTemporarilySoldOut(p1.status) || GoodsStatus.isSoldOut(p1.status)
        // Boolean compareTo orders false before true, so available goods sort ahead of sold-out or
        // temporarily sold-out goods.
        return first.compareTo(second)
    }
}
