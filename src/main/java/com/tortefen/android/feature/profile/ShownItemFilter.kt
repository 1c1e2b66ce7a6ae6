/*
 * Predicate for RxJava filtering that passes only LikeGoods and ClearLikeGoods events and rejects
 * every other GoodsEvent.
 */
package com.tortefen.android.feature.profile

import com.tortefen.android.event.GoodsEvent
import io.reactivex.functions.Predicate

object ShownItemFilter : Predicate<GoodsEvent> {
    override fun test(event: GoodsEvent): Boolean = event is GoodsEvent.LikeGoods || event is GoodsEvent.ClearLikeGoods
}
