package com.tortefen.ui.designsystem.component.twogridgoods

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.twoGridGoodsComponent(modelInitializer: TwoGridGoodsComponentModel.() -> Unit) {
    add(TwoGridGoodsComponentModel().apply { modelInitializer() })
}
