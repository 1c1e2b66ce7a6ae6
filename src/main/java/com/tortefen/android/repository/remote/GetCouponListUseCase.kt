/*
 * Fetches a coupon list for a key from the shop repository; a null key throws before the call is
 * made.
 */
package com.tortefen.android.repository.remote

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.coupon.CouponList

class GetCouponListUseCase(shopGatewayRepository: ShopRepository) {

    private val repository = shopGatewayRepository

    suspend fun getCouponList(key: String?): CouponList = repository.getCouponList(key!!)
}
