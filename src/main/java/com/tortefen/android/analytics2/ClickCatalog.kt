/*
 * Catalog-click analytics event: a fixed event name plus parameters built from whichever of the
 * three optional fields were set.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/** 카탈로그 클릭 */
data class ClickCatalog(
    private val catalogID: String? = null,
    private val type: String? = null,
    private val theme: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Catalog"
    /**
     * The map is rebuilt on each read, and filterNonNullValues narrows it to Map<String, Any>, so
     * a null field leaves its key out.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Catalog ID" to catalogID,
            "Type" to type,
            "Theme" to theme
        ).filterNonNullValues()
}
