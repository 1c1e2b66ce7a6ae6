/*
 * Describes the search input click event, with the last initial and maximum positions, the tab and
 * the previous keyword, and every field is optional.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickSearchInput(
    val lastInitialPosition: Int? = null,
    val lastMaxPosition: Int? = null,
    val tab: String? = null,
    val previousKeyword: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Search Input"
    /**
     * The map is rebuilt on each read, so a copy with changed fields gives new parameters.
     */
    override val parameters: Map<String, Any> get()  {
        return filterNonNullValues(mapOf(
            "Last Initial Position" to lastInitialPosition,
            "Last Max Position" to lastMaxPosition,
            "Tab" to tab,
            "Previous Keyword" to previousKeyword
        ))
    }
}
