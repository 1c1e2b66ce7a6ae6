/*
 * Parameterless event for flicking the daily deal on the store home; its parameters are always
 * empty.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 * 스토어 홈의 데일리 딜 플릭
 */
class FlickStoreHomeDailyDeal : TrackingEvent {

    override val eventName = "Flick Store Home Daily Deal"
    override val parameters: Map<String, Any>
        get() = emptyMap()
}
