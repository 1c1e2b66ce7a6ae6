/*
 * Daily-deal view event on the store home, sent with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

// 스토어 홈 데일리 특가
class ViewStoreHomeDailyDeal : TrackingEvent {
    override val eventName: String = "View Store Home Daily Deal"

    override val parameters: Map<String, Any>
        get() = emptyMap()
}
