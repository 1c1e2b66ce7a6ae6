/*
 * Epoxy Carousel subclass that turns off both nested scrolling and snapping.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.content.Context
import com.airbnb.epoxy.Carousel

class GoodsBundleCarousel(context: Context) : Carousel(context) {
    init {
        // Keeps this carousel's scrolls from being passed to an enclosing nested-scrolling parent.
        isNestedScrollingEnabled = false
    }

    // No snapping for this carousel
    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? = null
}
