/*
 * Describes the style guide keyword click event, where keywordIDS has no default and is sent under
 * the lowercase-prefixed "keyword IDS" key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickStyleGuideKeyword(
    val keywordIDS: String?
) : TrackingEvent {
    override val eventName: String = "Click Style Guide Keyword"
    override val parameters: Map<String, Any> get()  {
        return filterNonNullValues(mapOf(
            "keyword IDS" to keywordIDS
        ))
    }
}
