package com.tortefen.android.feature.feed.shared.banner

import com.airbnb.epoxy.ModelCollector

/*
 * The builders that add the banner models to a controller or a group, one model each, set up by
 * the block.
 */

inline fun ModelCollector.bannerBackgroundModel(modelInitializer: BannerBackgroundModelBuilder.() -> Unit) {
    add(ContentsBannerBackgroundModel().apply { modelInitializer() })
}

inline fun ModelCollector.contentsBannerCarousel(modelInitializer: BannerCarouselModelBuilder.() -> Unit) {
    add(ContentsBannerCarouselModel().apply { modelInitializer() })
}

inline fun ModelCollector.contentsBannerCarouselSingle(modelInitializer: ContentsBannerCarouselSingleModelBuilder.() -> Unit) {
    add(ContentsBannerCarouselSingleModel().apply { modelInitializer() })
}

inline fun ModelCollector.contentsBannerIndicator(modelInitializer: ContentsBannerIndicatorModelBuilder.() -> Unit) {
    add(ContentsBannerIndicatorModel().apply { modelInitializer() })
}

inline fun ModelCollector.contentsBannerText(modelInitializer: ContentsBannerTextModelBuilder.() -> Unit) {
    add(ContentsBannerTextModel().apply { modelInitializer() })
}
