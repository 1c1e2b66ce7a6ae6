package com.tortefen.ui.component.button

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.buttonH34LineModel(modelInitializer: ButtonH34LineModel.() -> Unit) {
    add(ButtonH34LineModel().apply { modelInitializer() })
}
