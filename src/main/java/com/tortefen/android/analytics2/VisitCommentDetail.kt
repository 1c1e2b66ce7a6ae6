/*
 * Records a visit to comment detail together with the sort order in use.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class VisitCommentDetail(
    val order: CommentOrder
) : TrackingEvent {
    /**
     * Each order maps to the short string that is sent. For example, INFORMATIVE is reported as
     * "info", not as its enum name.
     */
    enum class CommentOrder(val value: String) {
        NEW("new"),
        INFORMATIVE("info")
    }

    override val eventName: String
        get() = "Visit Comment Detail"
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Order" to order.value
        ).filterNonNullValues()
}
