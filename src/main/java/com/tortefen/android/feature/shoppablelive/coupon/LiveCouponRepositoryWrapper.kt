package com.tortefen.android.feature.shoppablelive.coupon

import com.tortefen.android.repository.ShoppableLiveRepository
import com.tortefen.chat.live.model.CouponInfo
import e.b.y

class LiveCouponRepositoryWrapper(
    private val liveRepository: ShoppableLiveRepository
) {
    /**
     * Passes liveId straight to the repository, with no mapping or caching.
     */
    fun getCouponInfo(liveId: String): y<CouponInfo> {
        return liveRepository.getCouponInfo(liveId)
    }
}
