/*
 * Holds an event with an optional brand ID string and current screen, both null by default.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickGoodsFilterBrandComponent(
    val brandIds: String? = null,

    val currentScreen: String? = null
    ) : TrackingEvent {
    override val eventName: String = "Click Goods Filter Brand Component"
    /**
     * One String goes under the plural Brand IDS key, and filterNonNullValues supplies the
     * non-null map type.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(mapOf("Brand IDS" to brandIds, "Current Screen" to currentScreen))
}
