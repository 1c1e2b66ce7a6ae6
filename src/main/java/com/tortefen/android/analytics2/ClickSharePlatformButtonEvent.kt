/*
 * Describes a share platform button click as a tracking event; its platform, item ID and current
 * screen are required strings, and the parameters map is rebuilt from them on each access.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickSharePlatformButtonEvent(
  val platform: String,
  val itemId: String,
  val currentScreen: String,
) : TrackingEvent {
  override val eventName: String
    get() = "Click Share Platform Button"

  override val parameters: Map<String, Any>
    get() =
      mapOf("Platform" to platform, "Item ID" to itemId, "Current Screen" to currentScreen).filterNonNullValues()
}
