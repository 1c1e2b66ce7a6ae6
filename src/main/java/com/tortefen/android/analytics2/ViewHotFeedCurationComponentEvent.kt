/*
 * Tracking event named "View Hot Feed Curation Component" with an optional type and keyword, each
 * under its own key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ViewHotFeedCurationComponentEvent(
  private val type: String? = null,
  private val keyword: String? = null
) : TrackingEvent {

  override val eventName = "View Hot Feed Curation Component"

  override val parameters
    get() = mapOf(
      "Type" to type,
      "Keyword" to keyword
    ).filterNonNullValues()

  /**
   * Replaces the generated data-class toString with a label that drops the Event suffix.
   */
  override fun toString(): String {
    return "ViewHotFeedCurationComponent(type=$type, keyword=$keyword)"
  }
}
