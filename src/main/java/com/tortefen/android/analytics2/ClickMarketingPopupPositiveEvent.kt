package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 * This uses the same "Mkt ID" key as ClickMarketingPopupNegativeEvent.
 */
data class ClickMarketingPopupPositiveEvent(
    private val marketingID: String
) : TrackingEvent {
    override val eventName: String = "Click Marketing Popup Positive"

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Mkt ID" to marketingID
        )
}
