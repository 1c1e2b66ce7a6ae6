/*
 * Bundles store-home catalogs with goods and coupons keyed by integer, and gives the bundle value
 * equality by hand, as a data class would.
 */
package com.tortefen.android.feature.shop.storehome

import com.tortefen.network.model.shop.catalog.StoreHomeCatalogs
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.coupon.Coupon

class StoreHomeCatalogsDisplay(
    val homeCatalogs: StoreHomeCatalogs,
    val goodsMap: Map<Int, List<GoodsOverviewContent>>,
    val couponMap: Map<Int, List<Coupon>>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StoreHomeCatalogsDisplay) {
            return false
        }

        // Equal only when all three fields are equal; the maps compare by their entries, not by
        // identity.
        return homeCatalogs == other.homeCatalogs &&
                goodsMap == other.goodsMap &&
                couponMap == other.couponMap
    }

    override fun hashCode(): Int {
        // Combines the field hashes with a multiplier of 31, in the same field order as equals, so
        // equal objects get the same hash.
        var result = homeCatalogs.hashCode()
        result = 31 * result + goodsMap.hashCode()
        result = 31 * result + couponMap.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreHomeCatalogsDisplay(" +
                "homeCatalogs=$homeCatalogs, goodsMap=$goodsMap, couponMap=$couponMap)"
    }
}
