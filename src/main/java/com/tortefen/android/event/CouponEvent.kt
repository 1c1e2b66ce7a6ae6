/*
 * Broadcasts coupon downloads, each identified by a coupon id, to subscribers of one shared
 * PublishSubject.
 */
package com.tortefen.android.event

import io.reactivex.subjects.PublishSubject

/**
 *
 * Filename : CouponEvent.kt
 */
sealed class CouponEvent {
    data class Download(val couponId: String) : CouponEvent()

    companion object {
        val subject: PublishSubject<CouponEvent> = PublishSubject.create<CouponEvent>()
    }
}
