/*
 * Loads one coupon by id from the shop repository, throwing on a null id before any request.
 */
package com.tortefen.android.repository.remote

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.coupon.Coupon

class GetCouponUseCase(shopGatewayRepository: ShopRepository) {

    private val repository = shopGatewayRepository

    suspend fun getCoupon(couponId: String?): Coupon = repository.getCoupon(couponId!!)
}
