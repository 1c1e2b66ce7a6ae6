/*
 * Provides a horizontal Epoxy carousel for new-goods categories that centers the snapped item and
 * lets callers smooth-scroll to a position. The snap helper built by the factory is kept so
 * `setPosition` can drive it.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class StoreHomeNewGoodsCategoriesCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = false
        itemAnimator = null
    }

    /**
     * Reads back a helper attached during the superclass constructor, because the factory's
     * assignment would otherwise be replaced by this initializer.
     */
    private var snapHelper: GravitySnapHelper? = onFlingListener as? GravitySnapHelper

    override fun getSnapHelperFactory() = object : Carousel.SnapHelperFactory() {
        override fun buildSnapHelper(context: Context): SnapHelper {
            // Unlike the goods carousel, this helper has no snap listener, so snapping is never
            // reported to callers.
            return GravitySnapHelper(Gravity.CENTER).apply {
                maxFlingSizeFraction = 1f
                scrollMsPerInch = 50f
                snapToPadding = true

                this@StoreHomeNewGoodsCategoriesCarousel.snapHelper = this
            }
        }
    }

    /**
     * A null position or a missing snap helper leaves the scroll unchanged.
     */
    fun setPosition(position: Int?) {
        if (position != null) {
            snapHelper?.smoothScrollToPosition(position)
        }
    }

}
