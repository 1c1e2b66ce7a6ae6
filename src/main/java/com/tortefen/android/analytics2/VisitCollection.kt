/*
 * Describes a collection visit with an optional ID, creator ID, title, sponsored flag and previous
 * screen, all null by default.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitCollection(
    val collectionID: String? = null,

    val collectionCreatorID: String? = null,

    val collectionTitle: String? = null,

    // 콜렉션이 광고 콜렉션인지 아닌지
    val sponsored: Boolean? = null,

    // 이전 스크린
    val previousScreen: String? = null

) : TrackingEvent {
    override val eventName: String = "Visit Collection"
    /**
     * Rebuilt on each read, and because sponsored is a nullable Boolean, a null value stays
     * distinct from false until filterNonNullValues runs.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Collection ID" to collectionID,
                "Collection Creator ID" to collectionCreatorID,
                "Collection Title" to collectionTitle,
                "Sponsored" to sponsored,
                "Previous Screen" to previousScreen
            )
        )
}
