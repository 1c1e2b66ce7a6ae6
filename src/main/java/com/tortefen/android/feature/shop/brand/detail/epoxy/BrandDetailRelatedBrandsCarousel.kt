/*
 * Related-brands carousel whose snap helper, built by a private factory, aligns items to the start
 * edge.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class BrandDetailRelatedBrandsCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = false
    }

    override fun getSnapHelperFactory(): SnapHelperFactory {
        // A fresh factory on each call, with no reference kept to the helper it builds.
        return RelatedBrandsSnapHelperFactory()
    }

    private class RelatedBrandsSnapHelperFactory : SnapHelperFactory() {
        override fun buildSnapHelper(context: Context): SnapHelper {
            return GravitySnapHelper(Gravity.START).apply {
                setSnapLastItem(true)
                // At 50ms per inch snapping is slower than the category carousel's 10, and a fling
                // can travel up to 70% of the carousel's size.
                setScrollMsPerInch(50f)
                setMaxFlingSizeFraction(0.7f)
            }
        }
    }
}
