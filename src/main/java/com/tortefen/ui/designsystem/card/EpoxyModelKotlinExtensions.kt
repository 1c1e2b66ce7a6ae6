package com.tortefen.ui.designsystem.card

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.card2GridGoods(modelInitializer: Card2GridGoodsModel.() -> Unit) {
    add(Card2GridGoodsModel().apply { modelInitializer() })
}

inline fun ModelCollector.cardW66ThumbnailBasic(modelInitializer: CardW66ThumbnailBasicModel.() -> Unit) {
    add(CardW66ThumbnailBasicModel().apply { modelInitializer() })
}

inline fun ModelCollector.card2Grid30to37StyleModel(modelInitializer: Card2Grid30to37StyleModel.() -> Unit) {
    add(Card2Grid30to37StyleModel().apply { modelInitializer() })
}
