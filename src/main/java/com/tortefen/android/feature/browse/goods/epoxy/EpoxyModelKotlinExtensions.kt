package com.tortefen.android.feature.browse.goods.epoxy

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.browseGoodsCategoryShortcutsRowModel(modelInitializer: BrowseGoodsCategoryShortcutsRowModel.() -> Unit) {
    add(BrowseGoodsCategoryShortcutsRowModel().apply { modelInitializer() })
}

inline fun ModelCollector.browseGoodsDailyDealsCarousel(modelInitializer: BrowseGoodsDailyDealsCarouselModel.() -> Unit) {
    add(BrowseGoodsDailyDealsCarouselModel().apply { modelInitializer() })
}

inline fun ModelCollector.browseGoodsDailyDealsHeader(modelInitializer: BrowseGoodsDailyDealsHeaderModel.() -> Unit) {
    add(BrowseGoodsDailyDealsHeaderModel().apply { modelInitializer() })
}

inline fun ModelCollector.browseGoodsOperationShortcutsRowModel(modelInitializer: BrowseGoodsOperationShortcutsRowModel.() -> Unit) {
    add(BrowseGoodsOperationShortcutsRowModel().apply { modelInitializer() })
}
