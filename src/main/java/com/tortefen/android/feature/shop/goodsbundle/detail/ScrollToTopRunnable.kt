/*
 * A Runnable that scrolls the given featured-goods carousel to position 0 when run.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

internal class ScrollToTopRunnable constructor(private val view: GoodsBundleFeaturedGoodsCarousel) : Runnable {
    /* public */ override fun run(): Unit {
        view.scrollToPosition(0)
    }
}
