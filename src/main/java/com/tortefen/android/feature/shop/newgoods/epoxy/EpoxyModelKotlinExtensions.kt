package com.tortefen.android.feature.shop.newgoods.epoxy

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.categoriesCarousel(modelInitializer: NewGoodsCategoriesCarouselModel.() -> Unit) {
    add(NewGoodsCategoriesCarouselModel().apply { modelInitializer() })
}

inline fun ModelCollector.newGoodsEmpty(modelInitializer: NewGoodsEmptyModel.() -> Unit) {
    add(NewGoodsEmptyModel().apply { modelInitializer() })
}
