/*
 * Each time a carousel model is bound to its view, scrolls the featured-goods carousel back to its
 * first item.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import com.airbnb.epoxy.OnModelBoundListener

internal object CarouselBoundListener : OnModelBoundListener<CarouselModel, GoodsBundleFeaturedGoodsCarousel> {
    /* public */ override fun onModelBound(model: CarouselModel, view: GoodsBundleFeaturedGoodsCarousel, position: Int): Unit {
        // The scroll is posted to the view's message queue, so it runs after this bind call
        // returns rather than during it.
        view.post(ScrollToTopRunnable(view))
    }
}
