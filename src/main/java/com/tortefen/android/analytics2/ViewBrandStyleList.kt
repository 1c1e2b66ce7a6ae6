/*
 * Records that a brand style list was viewed. styleId is non-null, so its "Style ID" entry always
 * holds a value.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewBrandStyleList(
    val styleId: String
) : TrackingEvent {
    override val eventName: String = "View Brand Style List"
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Style ID" to styleId
            )
        )
}
