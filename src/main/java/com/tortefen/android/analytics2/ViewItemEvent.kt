/*
 * Reports an item view using a lowercase snake_case event name and key, and implements
 * TrackableEvent rather than TrackingEvent.
 */
package com.tortefen.android.analytics2

import com.tortefen.common.util.filterNonNullValues

internal class ViewItemEvent(
    private val itemId: String?
) : TrackableEvent {

    override val eventName: String = "view_item"

    override val parameters: Map<String, Any?>?
        get() = filterNonNullValues(
            mapOf("item_id" to itemId)
        )
}
