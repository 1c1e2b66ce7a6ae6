/*
 * Describes the display of a keyword in the curation component as a tracking event; the Int
 * position and the keyword string both default to null and are rebuilt into the parameters map on
 * each access.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ViewHotFeedCurationComponentKeywordEvent(
  val position: Int? = null,
  val keyword: String? = null,
) : TrackingEvent {
  override val eventName: String
    get() = "View Hot Feed Curation Component Keyword"

  override val parameters: Map<String, Any>
    get() =
      mapOf("Position" to position, "Keyword" to keyword).filterNonNullValues()
}
