/*
 * A horizontal Epoxy carousel for hashtags that snaps items to the center. The init block sets
 * fixed padding, no item spacing and no item animations. The snap helper built by the factory is
 * kept so setPosition can smoothly scroll to a given item.
 */
package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.setPaddingSymmetric

class StoreHomeCatalogsHashtagCarousel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {
    init {
        // Nested scrolling is turned off so the horizontal list does not pass its scrolls to a
        // scrolling parent.
        isNestedScrollingEnabled = false
        setPaddingSymmetric(dipToPixels(12f), dipToPixels(4f))
        setItemSpacingDp(0)
        itemAnimator = null
        setHasFixedSize(true)
    }

    /**
     * A null position, or a null snap helper, leaves the scroll position unchanged.
     */
    fun setPosition(position: Int?) {
        position?.let { snapHelper?.smoothScrollToPosition(it) }
    }

    /**
     * Attaching a snap helper makes it the list's fling listener, so this initializer finds the
     * helper even when it was built before this line ran.
     */
    private var snapHelper: GravitySnapHelper? = onFlingListener as? GravitySnapHelper

    override fun getSnapHelperFactory(): SnapHelperFactory = object : SnapHelperFactory() {
        override fun buildSnapHelper(context: Context?): SnapHelper {
            return GravitySnapHelper(Gravity.CENTER).apply {
                // A fraction of 1 limits one fling to at most the carousel's width. 30 ms per inch
                // sets the scroll speed, and snapping to the last item lets the final hashtag
                // settle in the center.
                setMaxFlingSizeFraction(1f)
                setScrollMsPerInch(30f)
                setSnapLastItem(true)
            }.also { snapHelper = it }
        }
    }
}
