/*
 * Keeps channel states that have an exposure time set, which picks out coupons already exposed.
 */
package com.tortefen.android.feature.shoppablelive

import com.tortefen.android.feature.shoppablelive.chat.ChannelState
import io.reactivex.functions.Predicate

object ExposedAtPresentPredicate : Predicate<ChannelState> {
    override fun test(it: ChannelState): Boolean =  it.exposedAt != null
}
