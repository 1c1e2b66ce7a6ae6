package app.core.shop.summary

import com.tortefen.common.util.formatWithCommas
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.shop.content.GoodsOverviewContent

/**
 * The price a goods sells at with its best coupon when one applies (lowestGoodsCouponInfo), else
 * its own price; digits grouped with commas, without the currency ("12,000").
 */
fun GoodsOverviewContent.getIdealPrice(): String =
    (lowestGoodsCouponInfo?.couponPrice ?: price.toIntOrZero()).formatWithCommas()

/** The discount rate that goes with getIdealPrice, as the number the views append "%" to. */
fun GoodsOverviewContent.getIdealDiscountRate(): String? =
    lowestGoodsCouponInfo?.couponDiscountRate?.toString() ?: discountRate

// Same JVM signature as the extensions above, so the plain forms take other JVM names.
@JvmName("idealPriceOf")
fun getIdealPrice(goods: GoodsOverviewContent): String = goods.getIdealPrice()

@JvmName("idealDiscountRateOf")
fun getIdealDiscountRate(goods: GoodsOverviewContent): String? = goods.getIdealDiscountRate()
