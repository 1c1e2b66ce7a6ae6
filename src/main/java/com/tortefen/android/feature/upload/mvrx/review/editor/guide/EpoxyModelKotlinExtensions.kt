package com.tortefen.android.feature.upload.mvrx.review.editor.guide

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.reviewEditorGuideImage(modelInitializer: ReviewEditorGuideImageModel.() -> Unit) {
    add(ReviewEditorGuideImageModel().apply { modelInitializer() })
}
