/*
 * Records a view of the recommended QnA on a detail screen, without parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewDetailRecommendQnA : TrackingEvent {
    override val eventName: String
        get() = "View Detail Recommend QnA"
    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
