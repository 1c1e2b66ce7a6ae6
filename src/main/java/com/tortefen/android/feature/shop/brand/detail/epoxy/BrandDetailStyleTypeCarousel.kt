/*
 * Carousel for style types with a fixed 50dp height that can jump to a given index.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel
import com.tortefen.common.util.dipIntToPixels

class BrandDetailStyleTypeCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = false
        itemAnimator = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced, so the carousel is always 50dp.
        val finalHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(dipIntToPixels(50), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
    }

    fun setPosition(position: Int?) {
        if (position == null) return
        // Jumps without animation, and a null position leaves the scroll where it is.
        scrollToPosition(position)
    }
}
