/*
 * Records a view of the hot-feed upload or featured-user slot, carrying no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewHotFeedUploadOrFeaturedUser : TrackingEvent {
    override val eventName: String
        get() = "View Hot Feed Upload Or Featured User"
    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
