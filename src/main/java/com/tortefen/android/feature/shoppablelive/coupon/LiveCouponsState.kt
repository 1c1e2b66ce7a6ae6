/*
 * Holds the Mavericks state for the coupon screen. It is built from the parcelable Arguments that
 * the fragment receives, and both requests start Uninitialized.
 */
package com.tortefen.android.feature.shoppablelive.coupon

import android.os.Parcelable
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.chat.live.model.CouponInfo
import com.tortefen.network.model.shop.coupon.CouponReceive
import kotlinx.android.parcel.Parcelize

data class LiveCouponsState(
    val couponsRequest: Async<CouponInfo> = Uninitialized,
    val downloadCouponRequest: Async<CouponReceive> = Uninitialized,
    val liveId: String
) : MavericksState {

    /**
     * Mavericks uses this constructor to create the initial state from the fragment's arguments,
     * so only the liveId is set.
     */
    constructor(args: Arguments) : this(liveId = args.liveId)

    @Parcelize
    data class Arguments(val liveId: String) : Parcelable
}
