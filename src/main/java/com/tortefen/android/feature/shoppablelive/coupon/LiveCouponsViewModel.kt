/*
 * Mavericks view model that loads a live's coupon info and downloads single coupons, storing each
 * request's Async result in LiveCouponsState.
 */
package com.tortefen.android.feature.shoppablelive.coupon

import com.airbnb.mvrx.Loading
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.android.repository.remote.DownloadCouponUseCase

class LiveCouponsViewModel(
    initialState: LiveCouponsState,
    private val getLiveCoupons: LiveCouponRepositoryWrapper,
    private val downloadLiveCoupon: DownloadCouponUseCase,
) : MvRxViewModel<LiveCouponsState>(initialState) {

    fun downloadCoupon(couponId: String) = withState { state ->
        if (state.downloadCouponRequest is Loading<*>) return@withState
        suspend {
            downloadLiveCoupon(couponId)
        }.execute { copy(downloadCouponRequest = it) }
    }

    fun fetchCoupons() = withState { state ->
        if (!state.couponsRequest.shouldLoad) return@withState
        getLiveCoupons.getCouponInfo(state.liveId).execute { copy(couponsRequest = it) }
    }

    companion object : MvRxViewModelFactory<LiveCouponsViewModel, LiveCouponsState>(LiveCouponsViewModel::class)
}
