/*
 * Carries no attributes: a drag on the store home cart BEST ranking is reported by its name alone
 * with an empty parameter map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 *
 * 스토어홈 장바구니 BEST 랭크 드래그
 */
class FlickStoreHomeCartBestRankEvent() : TrackingEvent {

    override val eventName: String = "Flick Store Home Cart Best Rank"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
