/*
 * Extension properties that turn a goods overview into display strings for its best available
 * discount rate and price.
 */
package app.summary

import com.tortefen.common.util.formatWithCommas
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.shop.content.GoodsOverviewContent

/**
 * Adds the coupon rate (0 without a coupon) to the converted discountRate. For example, a coupon
 * rate of 10 and a discount of 20 give "30".
 */
val GoodsOverviewContent.idealDiscountRate: String get() {
    val coupon = lowestGoodsCouponInfo
    val couponDiscountRate = coupon?.couponDiscountRate ?: 0
    return couponDiscountRate.plus(discountRate.toIntOrZero()).toString()
}

/**
 * Uses the coupon price when present, otherwise the converted list price, and formats it with
 * formatWithCommas.
 */
val GoodsOverviewContent.idealPrice: String get() {
    val coupon = lowestGoodsCouponInfo
    return (coupon?.couponPrice ?: price.toIntOrZero()).formatWithCommas()
}
