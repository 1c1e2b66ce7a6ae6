/*
 * An Epoxy carousel with nested scrolling turned off that reports it can scroll horizontally in
 * either direction.
 */
package com.tortefen.android.feature.feed.shared.banner

import android.content.Context
import com.airbnb.epoxy.Carousel

class HorizontalCarousel2 (context: Context) : Carousel(context) {

    init {
        isNestedScrollingEnabled = false
    }

    override fun canScrollHorizontally(direction: Int) = true
}
