/*
 * Sets the status of the brand coupon whose id matches to the Usable value and passes every other
 * coupon through unchanged. A null brand or a null coupon list yields null.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.tortefen.network.model.shop.coupon.Coupon

internal class ApplyCouponUsableAction(private val couponId: String) : (BrandDetailState) -> BrandDetailState {

    override fun invoke(state: BrandDetailState): BrandDetailState {
        val newBrand = state.brand?.copy(coupons = state.brand?.coupons?.map { coupon ->
            if (coupon.id == this@ApplyCouponUsableAction.couponId) {
                coupon.copy(status = Coupon.StatusType.Usable.value)
            } else {
                coupon
            }
        })

        return state.copy(brand = newBrand)
    }
}
