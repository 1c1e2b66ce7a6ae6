/*
 * Records a choice in the share-style menu: which style and which item was picked, plus an
 * optional referrer and current screen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickShareStyleMenuItem(
    val styleId: String? = null,
    val referrer: String? = null,
    val currentScreen: String? = null,
    val item: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Click Share Style Menu Item"
    /**
     * Entries keep the order written here, and a field left null is still handed to
     * filterNonNullValues.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Style ID" to styleId,
            "Referrer" to referrer,
            "Current Screen" to currentScreen,
            "Item" to item
        ).filterNonNullValues()
}
