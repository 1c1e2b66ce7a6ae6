/*
 * Exposes only the coupon-info call of ShoppableLiveRepository, passing the live id through and
 * returning its Single unchanged.
 */
package com.tortefen.android.feature.shoppablelive.coupon

import com.tortefen.android.repository.ShoppableLiveRepository
import com.tortefen.chat.live.model.CouponInfo
import io.reactivex.Single

class LiveCouponRepositoryWrapper(
    private val liveRepository: ShoppableLiveRepository
) {
    fun getCouponInfo(liveId: String): Single<CouponInfo> {
        return liveRepository.getCouponInfo(liveId)
    }
}
