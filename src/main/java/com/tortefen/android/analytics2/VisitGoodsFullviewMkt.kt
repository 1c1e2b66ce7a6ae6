/*
 * Describes a marketing-sourced visit to the goods full view, with goods ID, referrer, previous
 * screen and medium, and UTM source, all optional.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class VisitGoodsFullviewMkt(
    val goodsID: String? = null,
    val referrer: String? = null,
    val previousScreen: String? = null,
    val previousMedium: String? = null,
    val price: Int? = null,
    val primaryCategoryDisplayName: String? = null,
    val utmSource: String? = null
) : TrackingEvent {
    override val eventName: String = "Visit Goods Fullview Mkt"
    override val parameters: Map<String, Any> get()  {
        // Only five of the seven fields are put in the map, and utmSource is sent under the "Utm
        // Parameters" key.
        return filterNonNullValues(mapOf(
            "Goods ID" to goodsID,
            "Referrer" to referrer,
            "Previous Screen" to previousScreen,
            "Previous Medium" to previousMedium,
            "Utm Parameters" to utmSource
        ))
    }
}
