/*
 * Tracking event for a Secondhand Notice Auth click, sending its optional text under the "Text"
 * key through MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickSecondhandNoticeAuthEvent(
    val text: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Secondhand Notice Auth"

    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(mapOf("Text" to text))
}
