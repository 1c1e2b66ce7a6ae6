/*
 * Describes a tap on a collection list card as a tracking event with a fixed name and parameters
 * rebuilt from the card's fields on each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickCollectionListCard(

    val collectionId: String,

    val collectionTitle: String,

    val position: Int?

) : TrackingEvent {

    override val eventName = "Click Collection List Card"

    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Collection ID" to collectionId,
                "Collection Title" to collectionTitle,
                "Position" to position
            )
        )
}
