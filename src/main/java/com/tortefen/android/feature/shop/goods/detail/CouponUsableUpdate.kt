/*
 * Marks the downloaded coupon as usable inside the goods held in state, returning a new state
 * copy.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.tortefen.android.event.CouponEvent
import com.tortefen.network.model.shop.coupon.Coupon

class CouponUsableUpdate(
    private val download: CouponEvent.Download
) : (GoodsDetailState) -> GoodsDetailState {
    override fun invoke(state: GoodsDetailState): GoodsDetailState {
        return state.copy(
            goods = state.goods?.run {
                copy(
                    coupons = coupons?.map { coupon ->
                        if (coupon.id == download.couponId) {
                            coupon.copy(status = Coupon.StatusType.Usable.value)
                        } else {
                            coupon
                        }
                    }
                )
            }
        )
    }
}
