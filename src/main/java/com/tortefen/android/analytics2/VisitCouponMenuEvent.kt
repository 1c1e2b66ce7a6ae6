/*
 * Parameterless "Visit Coupon Menu" event whose parameters getter returns an empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

internal class VisitCouponMenuEvent : TrackingEvent {

    override val eventName: String = "Visit Coupon Menu"

    override val parameters: Map<String, Any?>?
        get() = emptyMap()
}
