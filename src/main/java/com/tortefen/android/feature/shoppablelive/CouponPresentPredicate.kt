/*
 * Keeps channel states that carry a coupon, so later steps can assert the coupon is non-null.
 */
package com.tortefen.android.feature.shoppablelive

import com.tortefen.android.feature.shoppablelive.chat.ChannelState
import io.reactivex.functions.Predicate

object CouponPresentPredicate : Predicate<ChannelState> {
    override fun test(it: ChannelState): Boolean = it.coupon != null
}
