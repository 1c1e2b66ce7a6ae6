/*
 * Tracking event for a negative marketing popup click; its required ID is sent under "Mkt ID" with
 * no filtering step.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

data class ClickMarketingPopupNegativeEvent(
    private val marketingID: String
) : TrackingEvent {
    override val eventName: String = "Click Marketing Popup Negative"

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Mkt ID" to marketingID
        )
}
