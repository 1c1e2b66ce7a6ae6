/*
 * Declares a parameterless event storing a fixed name and an empty map per instance.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewDetailRecommendGoods : TrackingEvent {
    override val eventName: String = "View Detail Recommend Goods"
    override val parameters: Map<String, Any> = emptyMap()
}
