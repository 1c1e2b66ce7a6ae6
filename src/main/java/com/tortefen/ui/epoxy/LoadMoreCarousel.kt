/*
 * An Epoxy Carousel with nested scrolling off whose EndlessScrollListener forwards each load-more
 * callback to the onLoadMore property; nothing happens while that property is null.
 */
package com.tortefen.ui.epoxy

import android.content.Context
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.airbnb.epoxy.Carousel

class LoadMoreCarousel(context: Context) : Carousel(context) {
    var onLoadMore: (() -> Unit)? = null

    init {
        isNestedScrollingEnabled = false
    }

    init {
        addOnScrollListener(object : EndlessScrollListener() {
            override fun onLoadMore() {
                onLoadMore?.invoke()
            }
        })
    }
}
