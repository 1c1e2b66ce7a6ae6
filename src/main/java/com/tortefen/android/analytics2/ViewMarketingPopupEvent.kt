/*
 * Reports that a marketing popup was shown, identified by its marketing id.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

data class ViewMarketingPopupEvent(
    private val marketingID: String
) : TrackingEvent {

    override val eventName: String = "View Marketing Popup"

    /**
     * No MapUtils.filterNonNullValues step here, and the single value is a non-null String.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Mkt ID" to marketingID
        )

    override fun toString(): String = "ViewMarketingPopup(marketingID=$marketingID)"
}
