package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitVideoPickerEvent(
        private val previousScreen: String? = null
) : TrackingEvent {
    override val eventName: String = "Visit Video Picker"
    /**
     * The "Previous Screen" key matches the one used by VisitGoodsBundleCategoryEvent, ClickFollowEvent and
     * ClickHashtagEvent.
     */
    override val parameters: Map<String, Any?>
            get() = MapUtils.filterNonNullValues(
                    mapOf(
                            "Previous Screen" to previousScreen
                    )
            )
}
