/*
 * Defines an Epoxy Carousel for the goods detail screen that turns off nested scrolling. It also
 * replaces Epoxy's default snapping with a start-aligned GravitySnapHelper, which Epoxy gets
 * through getSnapHelperFactory.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel

class GoodsDetailCarousel : Carousel {

    constructor(context: Context) : super(context)

    init {
        isNestedScrollingEnabled = false
    }

    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory {
        return GravitySnapHelperFactory()
    }

    internal class GravitySnapHelperFactory : Carousel.SnapHelperFactory() {
        override fun buildSnapHelper(context: Context?): SnapHelper {
            val snapHelper = com.github.rubensousa.gravitysnaphelper.GravitySnapHelper(Gravity.START)
            // Limits a single fling to one full RecyclerView width, keeps snap scrolls fast, and
            // lets the last item snap to the start as well.
            snapHelper.setMaxFlingSizeFraction(1.0f)
            snapHelper.setScrollMsPerInch(50.0f)
            snapHelper.setSnapLastItem(true)
            return snapHelper
        }
    }
}
