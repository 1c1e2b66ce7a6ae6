package com.tortefen.android.analytics2

import app.event.TrackingEvent

// 영상 편집 완료 클릭 시
object ShopProviders : TrackingEvent {
    override val eventName: String = "Click Video Edit Complete"
    /**
     * A single shared instance; its parameter map is fixed and always empty.
     */
    override val parameters: Map<String, Any> = emptyMap()
}
