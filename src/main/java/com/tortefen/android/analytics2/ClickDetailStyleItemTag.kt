/*
 * Holds an event with a fixed name and an optional brand ID and keyword, both private and null by
 * default.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickDetailStyleItemTag(private val brandId: String? = null, private val keyword: String? = null) : TrackingEvent {
    override val eventName: String
        get() = "Click Detail Style Item Tag"

    /**
     * Rebuilt on each read from the nullable fields, which pass through filterNonNullValues to
     * reach the Map<String, Any> type.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Brand ID" to brandId,
                "Keyword" to keyword
            )
        )
}
