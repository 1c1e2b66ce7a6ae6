package com.tortefen.ui.epoxy

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.loadingIndicator(modelInitializer: LoadingIndicatorModel.() -> Unit) {
    add(LoadingIndicatorModel().apply { modelInitializer() })
}

inline fun ModelCollector.loadingIndicatorSmall(modelInitializer: LoadingIndicatorSmallModel.() -> Unit) {
    add(LoadingIndicatorSmallModel().apply { modelInitializer() })
}

inline fun ModelCollector.simpleText(modelInitializer: SimpleTextModel.() -> Unit) {
    add(SimpleTextModel().apply { modelInitializer() })
}
