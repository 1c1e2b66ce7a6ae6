/*
 * A horizontal Epoxy carousel for featured goods. Nested scrolling is switched off so its swipes
 * do not drive the enclosing scroll container, and items are laid out by a horizontal
 * PreCacheLinearLayoutManager.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.tortefen.ui.widgets.PreCacheLinearLayoutManager

class GoodsBundleFeaturedGoodsCarousel @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : Carousel(context, attr, defStyleAttr) {

    init {
        isNestedScrollingEnabled = false
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = PreCacheLinearLayoutManager(context, 4, LinearLayoutManager.HORIZONTAL)
}
