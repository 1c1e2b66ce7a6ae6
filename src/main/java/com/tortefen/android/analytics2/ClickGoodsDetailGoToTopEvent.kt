/*
 * Tracking event that takes no parameters; only its fixed event name sets it apart, and its
 * parameters map is always empty.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickGoodsDetailGoToTopEvent : TrackingEvent {
  override val eventName: String
    get() = "Click Goods Detail Go To Top"

  override val parameters: Map<String, Any>
    get() =
      emptyMap()
}
