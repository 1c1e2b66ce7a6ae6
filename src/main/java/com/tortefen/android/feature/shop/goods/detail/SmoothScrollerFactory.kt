/*
 * Function object that builds a new SnapSmoothScroller on every call, reading the fragment's
 * current context at that moment, which may be null.
 */
package com.tortefen.android.feature.shop.goods.detail

class SmoothScrollerFactory(private val fragment: GoodsDetailFragment) : () -> SnapSmoothScroller {

    override fun invoke(): SnapSmoothScroller {
        return SnapSmoothScroller(this, fragment.context)
    }
}
