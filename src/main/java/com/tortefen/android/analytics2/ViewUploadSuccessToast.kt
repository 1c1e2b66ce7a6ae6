/*
 * Tracking event for showing the upload success toast, recording its message, action label and
 * current tab, with equality and hash code by value over all three. On each read the parameters
 * getter rebuilds the map and passes it to MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * None of the three nullable parameters has a default, so every call must pass each one, even if
 * only as null.
 */
class ViewUploadSuccessToast(
    private val message: String?,
    private val actionLabel: String?,
    private val currentTab: String?
) : TrackingEvent {
    override val eventName: String = "View Upload Success Toast"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Message" to message,
                "Action Label" to actionLabel,
                "Current Tab" to currentTab
            )
        )

    override fun equals(other: Any?): Boolean {
        return this === other || other is ViewUploadSuccessToast &&
            this.message == other.message &&
            this.actionLabel == other.actionLabel &&
            this.currentTab == other.currentTab
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (actionLabel?.hashCode() ?: 0)
        result = 31 * result + (currentTab?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ViewUploadSuccessToast(message=$message, actionLabel=$actionLabel, currentTab=$currentTab)"
    }
}
