/*
 * Snapshot of a viewed goods item, stored as JSON in the recently viewed history.
 */
package com.tortefen.common.preference

data class RecentlyViewedGoods(
    val id: String,
    val imageUrl: String,
    val brandName: String?,
    val goodsName: String?,
    val discountRate: Int,
    val price: String?,
    val lowestGoodsCouponInfo: LowestGoodsCouponInfo? = null,
) {
    class LowestGoodsCouponInfo
}
