package com.tortefen.android.analytics2

import com.tortefen.common.util.filterNonNullValues

/**
 * 결제페이지 진입
 *
 * @property currency 결제 통화
 * @property value 결제 금액
 */
class BeginCheckout(
    private val currency: String,
    private val value: Double?
) : TrackableEvent {

    override val eventName = "begin_checkout"

    /**
     * currency is always sent and value only when not null. BeginCheckout("KRW", null) yields just
     * {"currency": "KRW"}.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "currency" to currency,
            "value" to value
        ).filterNonNullValues() as Map<String, Any>
}
