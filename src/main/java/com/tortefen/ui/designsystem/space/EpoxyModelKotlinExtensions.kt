package com.tortefen.ui.designsystem.space

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.space(modelInitializer: SpaceModel.() -> Unit) {
    add(SpaceModel().apply { modelInitializer() })
}
