/*
 * Broadcasts coupon-drawer Shown and Dismissed events through one shared PublishSubject, in place
 * of a listener.
 */
package com.tortefen.android.feature.shoppablelive.coupon

import io.reactivex.subjects.PublishSubject

/**
 * 리스너 일을 대신하는 클라스
 */
sealed class LiveCouponEvent {

    object Shown : LiveCouponEvent()
    object Dismissed : LiveCouponEvent()

    companion object {
        /**
         * Shared across the whole process, and subscribers receive only events emitted after they
         * subscribe.
         */
        val events: PublishSubject<LiveCouponEvent> = PublishSubject.create<LiveCouponEvent>()
    }
}
