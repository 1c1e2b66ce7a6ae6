package com.tortefen.android.feature.feed.hot.hashtags

import android.content.Context
import com.airbnb.epoxy.Carousel

/**
 * A [Carousel] with nested scrolling disabled.
 */
class PlainCarousel(context: Context) : Carousel(context) {

    /**
     * Keeps this carousel's scrolling from being dispatched to a nested-scrolling parent.
     */
    init {
        isNestedScrollingEnabled = false
    }
}
