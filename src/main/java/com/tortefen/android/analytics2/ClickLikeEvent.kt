/*
 * Tracking event for a "Click Like" action. It carries up to seven optional parameters: style,
 * collection, type, screen and hashtag values.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * The only event class here not marked internal; every property defaults to null, so callers can
 * name only the fields they have.
 */
data class ClickLikeEvent(
    private val styleId: String? = null,
    private val type: String? = null,
    private val collectionID: String? = null,
    private val styleType: String? = null,
    private val currentScreen: String? = null,
    private val previousScreen: String? = null,
    private val hashtag: String? = null
) : TrackingEvent {

    override val eventName: String = "Click Like"

    /**
     * Keys match the constructor properties one to one, in declaration order.
     */
    override val parameters: Map<String, Any?>?
        get() = filterNonNullValues(
            mapOf(
                "Style ID" to styleId,
                "Type" to type,
                "Collection ID" to collectionID,
                "Style Type" to styleType,
                "Current Screen" to currentScreen,
                "Previous Screen" to previousScreen,
                "Hashtag" to hashtag
            )
        )
}
