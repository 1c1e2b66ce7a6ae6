/*
 * Describes a tab click on the goods detail page as a tracking event, sending the required tabs
 * string as its only parameter, under the key "Tabs".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickGoodsDetailPageTab(
  val tabs: String,
) : TrackingEvent {
  override val eventName: String
    get() = "Click Goods Detail Page Tab"

  override val parameters: Map<String, Any>
    get() =
      mapOf("Tabs" to tabs).filterNonNullValues()
}
