/*
 * Models the "View Marketing Push Opt In" event; the required ModalType is reduced to its label,
 * sent under "Type" in a per-read map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.android.tracker.event.modal.ModalType
import com.tortefen.common.util.MapUtils

data class ViewMarketingPushOptIn(
  val type: ModalType
) : TrackingEvent {
  override val eventName: String = "View Marketing Push Opt In"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf("Type" to type.label)
    )
}
