/*
 * Parameterless tracking event for the review-available drawer.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewReviewAvailableDrawer : TrackingEvent {

    override val eventName = "View Review Available Drawer"

    /**
     * The map is stored once at construction, not rebuilt on each read.
     */
    override val parameters =
        emptyMap<String, Any?>()
}
