/*
 * Records a purchase-prompting goods carousel component becoming visible, identified by its
 * component id and the screen it appeared on.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 *
 * 구매 유도 컴포넌트 노출
 */
data class ViewGoodsCarouselComponentEvent(
    private val componentId: String? = null,
    private val currentScreen: String? = null
) : TrackingEvent {

    override val eventName: String = "View Goods Carousel Component"

    /**
     * Either value may be null, and the getter rebuilds the filtered map on each access.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Component ID" to componentId,
                "Current Screen" to currentScreen
            )
        )
}
