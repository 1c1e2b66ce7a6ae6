package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 * Reports that the store home's goods bundle shortcut was seen, with no parameters.
 */
class ViewStoreHomeGoodsBundleShortcutEvent : TrackingEvent {

    override val eventName: String = "View Store Home Goods Bundle Shortcut"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
