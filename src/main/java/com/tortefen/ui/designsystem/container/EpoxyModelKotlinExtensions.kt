package com.tortefen.ui.designsystem.container

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.container3GridGoodsModel(modelInitializer: Container3GridGoodsModel.() -> Unit) {
    add(Container3GridGoodsModel().apply { modelInitializer() })
}

inline fun ModelCollector.containerHashtag(modelInitializer: ContainerHashtagModel.() -> Unit) {
    add(ContainerHashtagModel().apply { modelInitializer() })
}
