/*
 * Receives a coupon by its code through the shop repository, then announces the download on the
 * CouponEvent subject.
 */
package com.tortefen.android.repository.remote

import com.tortefen.android.event.CouponEvent
import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.coupon.CouponReceive

class DownloadCouponUseCase(
    shopGatewayRepository: ShopRepository
) {

    private val repository = shopGatewayRepository

    suspend operator fun invoke(couponCode: String?): CouponReceive {
        val receive = repository.receiveCoupon(couponCode!!)
        // Emitted only after the receive call returns, so a thrown error publishes nothing.
        CouponEvent.subject.onNext(CouponEvent.Download(couponCode))
        return receive
    }
}
