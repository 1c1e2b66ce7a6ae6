/*
 * Singleton parameterless event; its empty parameters map is assigned once rather than rebuilt on
 * each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

internal object ViewStoreHomeBestOrderedGoodsEvent : TrackingEvent {

    override val eventName: String = "View Store Home Best Ordered Goods"

    override val parameters: Map<String, Any?>? = emptyMap()
}
