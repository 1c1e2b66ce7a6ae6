/*
 * An Epoxy carousel whose snap helper factory supplies a GravitySnapHelper that snaps items to the
 * start edge. Nested scrolling is switched off as soon as the carousel is built.
 */
package com.tortefen.android.feature.feed.fashion

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class FashionCarousel(context: Context) : Carousel(context) {
    init {
        setNestedScrollingEnabled(false)
    }

    override fun getSnapHelperFactory(): SnapHelperFactory? = GravitySnapHelperFactory()

    class GravitySnapHelperFactory : SnapHelperFactory() {
        override fun buildSnapHelper(context: Context): SnapHelper {
            val snapHelper = GravitySnapHelper(Gravity.START)
            // A fraction of 1 caps a single fling at one full width of the list, and
            // setSnapLastItem lets the final item snap as well.
            snapHelper.setMaxFlingSizeFraction(1f)
            snapHelper.setScrollMsPerInch(50f)
            snapHelper.setSnapLastItem(true)
            return snapHelper
        }
    }
}
