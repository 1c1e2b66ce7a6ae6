/*
 * Epoxy carousel with nested scrolling turned off that reports horizontal scrolling as possible in
 * both directions.
 */
package com.tortefen.ui.epoxy.feed

import android.content.Context
import com.airbnb.epoxy.Carousel

class NonNestedCarousel(context: Context) : Carousel(context) {

    init {
        isNestedScrollingEnabled = false
    }

    override fun canScrollHorizontally(direction: Int): Boolean = true
}
