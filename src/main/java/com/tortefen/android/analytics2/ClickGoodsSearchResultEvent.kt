/*
 * Reports a tap on a goods search result as an event with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickGoodsSearchResultEvent : TrackingEvent {

    override val eventName: String = "Click Goods Search Result"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
