package com.tortefen.android.feature.shop.home.epoxy

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.storeHome16to9ImageModel(modelInitializer: StoreHome16to9ImageModel.() -> Unit) {
    add(StoreHome16to9ImageModel().apply { modelInitializer() })
}

inline fun ModelCollector.storeHomeCatalogHashtagModel(modelInitializer: StoreHomeCatalogHashtagModel.() -> Unit) {
    add(StoreHomeCatalogHashtagModel().apply { modelInitializer() })
}

inline fun ModelCollector.storeHomeCatalogTitleModel(modelInitializer: StoreHomeCatalogTitleModel.() -> Unit) {
    add(StoreHomeCatalogTitleModel().apply { modelInitializer() })
}

inline fun ModelCollector.storeHomeNewGoodsCarousel(modelInitializer: StoreHomeNewGoodsCarouselModel.() -> Unit) {
    add(StoreHomeNewGoodsCarouselModel().apply { modelInitializer() })
}

inline fun ModelCollector.storeHomeNewGoodsCategoriesCarousel(modelInitializer: StoreHomeNewGoodsCategoriesCarouselModel.() -> Unit) {
    add(StoreHomeNewGoodsCategoriesCarouselModel().apply { modelInitializer() })
}
