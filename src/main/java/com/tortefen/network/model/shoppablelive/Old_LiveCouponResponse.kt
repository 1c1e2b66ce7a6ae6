/*
 * Wraps the list of coupons found under a response's data key.
 */
package com.tortefen.network.model.shoppablelive

data class Old_LiveCouponResponse(
    val data: List<Old_LiveCoupon> = emptyList()
)
