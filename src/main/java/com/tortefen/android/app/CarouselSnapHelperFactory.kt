/*
 * Supplies Epoxy carousels with a snap helper that snaps items to the start edge, lets a fling
 * travel up to the full list size (fraction 1) and sets its scroll speed to 50 ms per inch.
 */
package com.tortefen.android.app

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

/**
 * Creates SnapHelper by overriding [Carousel.SnapHelperFactory].
 */
class CarouselSnapHelperFactory : Carousel.SnapHelperFactory() {

    override fun buildSnapHelper(context: Context): SnapHelper {
        return GravitySnapHelper(Gravity.START).apply {
            setMaxFlingSizeFraction(1f)
            setScrollMsPerInch(50f)
        }
    }
}
