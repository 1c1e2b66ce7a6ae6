/*
 * Epoxy carousel whose items snap with their start edge aligned, reporting each snapped position
 * through onSnap. Epoxy obtains the factory from getSnapHelperFactory, and its buildSnapHelper
 * creates a GravitySnapHelper whose listener reads onSnap when a snap happens.
 */
package com.tortefen.android.feature.browse.goods.epoxy

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class GravitySnapCarousel(context: Context) : Carousel(context) {
    init {
        // Stops the carousel from passing its scroll events on to an enclosing scrolling parent.
        setNestedScrollingEnabled(false)
    }

    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? {
        return object : Carousel.SnapHelperFactory() {
            override fun buildSnapHelper(context: Context): SnapHelper {
                val snapHelper = GravitySnapHelper(
                        Gravity.START,
                        object : GravitySnapHelper.SnapListener {
                            override fun onSnap(position: Int) {
                                this@GravitySnapCarousel.onSnap?.invoke(position)
                            }
                        })
                // A fling may cover at most one carousel width, snapping scrolls at 50 ms per
                // inch, and the last item may also snap to the start.
                snapHelper.setMaxFlingSizeFraction(1f)
                snapHelper.setScrollMsPerInch(50f)
                snapHelper.setSnapLastItem(true)
                return snapHelper
            }
        }
    }

    /**
     * When a carousel view is snapped to a position, this callback will be invoked and triggered
     * with the new position.
     */
    var onSnap: ((Int) -> Unit)? = null
}
