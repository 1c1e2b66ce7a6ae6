/*
 * Describes a click on a brand's empty component as a tracking event whose parameters carry the
 * brand ID and section, both required.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickBrandEmptyComponentEvent(
  val brandId: String,
  val section: String,
) : TrackingEvent {
  override val eventName: String
    get() = "Click Brand Empty Component"

  override val parameters: Map<String, Any>
    get() =
      mapOf("Brand ID" to brandId, "Section" to section).filterNonNullValues()
}
