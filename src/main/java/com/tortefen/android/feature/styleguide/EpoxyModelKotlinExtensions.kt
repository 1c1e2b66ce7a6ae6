package com.tortefen.android.feature.styleguide

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.styleGuideInform(modelInitializer: StyleGuideInformModel.() -> Unit) {
    add(StyleGuideInformModel().apply { modelInitializer() })
}

inline fun ModelCollector.styleGuideTopics(modelInitializer: StyleGuideTopicsViewModel.() -> Unit) {
    add(StyleGuideTopicsViewModel().apply { modelInitializer() })
}

inline fun ModelCollector.styleGuideContent(modelInitializer: StyleGuideContentViewModel.() -> Unit) {
    add(StyleGuideContentViewModel().apply { modelInitializer() })
}
