/*
 * Style-list entry event with one required Type parameter.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/** 코디 목록 진입 시 */
data class VisitStyleList(
    private val type: String
) : TrackingEvent {
    override val eventName: String = "Visit Style List"
    /**
     * type is declared non-null, so nothing here gives the filter a null to drop.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Type" to type
        ).filterNonNullValues()
}
