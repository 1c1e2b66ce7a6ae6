/*
 * Tracking event for a tap on the secondhand notice guide, optionally reporting the guide's text.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickSecondhandNoticeGuide(

    val text: String? = null

) : TrackingEvent {

    override val eventName = "Click Secondhand Notice Guide"

    /**
     * Rebuilt on each read from text, which defaults to null.
     */
    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Text" to text
            )
        )
}
