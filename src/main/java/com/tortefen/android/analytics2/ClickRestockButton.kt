/*
 * Describes a restock button click whose IDs arrive as strings but are sent as Ints.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

data class ClickRestockButton(
    val goodsId: String,
    val optionId: String
) : TrackingEvent {

    override val eventName = "Click Restock Button"

    /**
     * Each read calls toInt on both IDs: "42" gives 42, but "abc" throws NumberFormatException.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Goods ID" to goodsId.toInt(),
            "Option ID" to optionId.toInt()
        )
}
