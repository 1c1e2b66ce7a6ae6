/*
 * Tracking event for a goods list view within a category, carrying an optional goodsId.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewCategoryGoodsList(
    private val goodsId: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "View Category Goods List"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf("Goods ID" to goodsId))
}
