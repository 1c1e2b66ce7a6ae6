/*
 * An Epoxy Carousel that lets children draw outside its bounds, without nested scrolling.
 */
package com.tortefen.ui.epoxy

import android.content.Context
import com.airbnb.epoxy.Carousel

class UnclippedCarousel(context: Context) : Carousel(context) {
    init {
        clipChildren = false
        isNestedScrollingEnabled = false
    }
}
