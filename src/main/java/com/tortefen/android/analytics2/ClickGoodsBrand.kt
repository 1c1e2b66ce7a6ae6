/*
 * Models a click on a goods item's brand. The goods and brand IDs go into the parameter map, which
 * is rebuilt from the fields on each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickGoodsBrand(
    val goodsID: String? = null,
    val brandID: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Goods Brand"
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Goods ID" to goodsID,
                "Brand ID" to brandID
            )
        )
}
