/*
 * Parameterless "View Search Popular Products" event; it is a plain class whose parameters are
 * always empty.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewSearchPopularProductsEvent : TrackingEvent {
  override val eventName = "View Search Popular Products"

  override val parameters
    get() = emptyMap<String, Any?>()
}
