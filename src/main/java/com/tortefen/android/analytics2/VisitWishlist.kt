/*
 * Singleton tracking event whose parameters is one empty map, created once.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

object VisitWishlist : TrackingEvent {
    override val eventName = "Visit Wishlist"

    override val parameters = mapOf<String, Any>()
}
