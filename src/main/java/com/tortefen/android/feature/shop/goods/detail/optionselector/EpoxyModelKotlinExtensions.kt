package com.tortefen.android.feature.shop.goods.detail.optionselector

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.goodsDetailNoOptionItem(modelInitializer: GoodsDetailNoOptionItemModel.() -> Unit) {
    add(GoodsDetailNoOptionItemModel().apply { modelInitializer() })
}

inline fun ModelCollector.goodsDetailOptionButton(modelInitializer: GoodsDetailOptionButtonModel.() -> Unit) {
    add(GoodsDetailOptionButtonModel().apply { modelInitializer() })
}

inline fun ModelCollector.goodsDetailSelectedOptionItem(modelInitializer: GoodsDetailSelectedOptionItemModel.() -> Unit) {
    add(GoodsDetailSelectedOptionItemModel().apply { modelInitializer() })
}
