/*
 * Records a tap on the goods-type component of the goods filter, with an optional goods type and
 * current screen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickGoodsFilterGoodsTypeComponent(
    val goodsType: String? = null,
    val currentScreen: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Click Goods Filter Goods Type Component"
    /**
     * Both values default to null, so an instance built with no arguments hands two null entries
     * to filterNonNullValues.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Goods Type" to goodsType,
            "Current Screen" to currentScreen
        ).filterNonNullValues()
}
