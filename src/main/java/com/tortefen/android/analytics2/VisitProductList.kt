package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 * 제품 리스트 화면에 진입할 때
 */
class VisitProductList : TrackingEvent {
    override val eventName = "Visit Product List"

    /**
     * Takes no constructor arguments, so parameters is always an empty map.
     */
    override val parameters
        get() = emptyMap<String, Any?>()
}
