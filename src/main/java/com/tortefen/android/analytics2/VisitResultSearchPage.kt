/*
 * Models the "Visit Result Search Page" event; each read of parameters rebuilds a map of the
 * optional keyword and context.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitResultSearchPage(
  val keyword: String? = null,
  val context: String? = null
) : TrackingEvent {
  override val eventName: String = "Visit Result Search Page"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf("Keyword" to keyword,
            "Context" to context)
    )
}
