package com.tortefen.android.kore

import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyController

/**
 * Epoxy Controller for Kore builder
 */
open class KoreEpoxyController(
    val buildModelsCallback: EpoxyController.() -> Unit = {}
) : AsyncEpoxyController() {
    // Delegates to the callback. The default callback builds no models.
    override fun buildModels() {
        buildModelsCallback()
    }

    private var onExceptionSwallowedHandler: (RuntimeException) -> Unit = {}

    /** Receives the exceptions that Epoxy swallows while building or diffing models. */
    fun setOnExceptionSwallowedHandler(handler: (RuntimeException) -> Unit) {
        onExceptionSwallowedHandler = handler
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        onExceptionSwallowedHandler(exception)
    }
}
