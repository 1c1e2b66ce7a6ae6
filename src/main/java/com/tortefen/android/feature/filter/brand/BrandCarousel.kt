/*
 * Epoxy carousel that scrolls freely, with nested scrolling and snapping turned off.
 */
package com.tortefen.android.feature.filter.brand

import android.content.Context
import com.airbnb.epoxy.Carousel

class BrandCarousel(context: Context) : Carousel(context) {

    init {
        isNestedScrollingEnabled = false
    }

    /**
     * Returning null means no snap helper is attached.
     */
    override fun getSnapHelperFactory(): SnapHelperFactory? {
        return null
    }

}
