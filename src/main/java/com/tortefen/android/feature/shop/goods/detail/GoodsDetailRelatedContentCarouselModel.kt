package com.tortefen.android.feature.shop.goods.detail

import android.view.ViewGroup
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_

/**
 * The related contents carousel of the goods detail: Epoxy's carousel model, building a
 * GoodsDetailCarousel so the items snap to the start edge.
 */
class GoodsDetailRelatedContentCarouselModel : CarouselModel_() {
    override fun buildView(parent: ViewGroup): Carousel =
        GoodsDetailCarousel(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
}
