/*
 * Epoxy visibility callback for the recommended-goods carousel on the style detail screen, which
 * logs a recommended-goods view event through the fragment's event tracker.
 */
package com.tortefen.android.feature.style.detail

import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.analytics2.ViewDetailRecommendGoods
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.epoxy.HorizontalCarousel
import com.tortefen.ui.epoxy.HorizontalCarouselModel

class CarouselScrollLogCallback(
    private val modelBuilder: ModelBuilder,
    private val list: List<GoodsOverviewContent>?,
    private val style: BaseStyle,
    ) : OnModelVisibilityStateChangedListener<HorizontalCarouselModel, HorizontalCarousel>{
    override fun onVisibilityStateChanged(
        model: HorizontalCarouselModel,
        carousel: HorizontalCarousel?,
        visibilityState: Int
    ) {
        // 노출
        if (visibilityState == 0) {
            // Runs on every change into state 0 (Epoxy's VISIBLE) with no deduplication, so
            // scrolling the carousel out and back in logs again; the event carries no goods or
            // style data.
            modelBuilder.fragment.eventTracker.track(ViewDetailRecommendGoods())
        }
    }

}
