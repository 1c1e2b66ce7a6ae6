/*
 * Horizontal category carousel whose snap helper centers items and can smoothly scroll to a given
 * index. The overridden factory builds the helper and stores it in snapHelper, which setPosition
 * uses.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingSymmetric

class BrandDetailGoodsCategoriesCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    init {
        // Items run left to right, not reversed.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        isNestedScrollingEnabled = false
        itemAnimator = null
        setPaddingSymmetric(horizontal = dipIntToPixels(12), vertical = dipIntToPixels(4))
        setItemSpacingDp(0)
        // Fixed size tells RecyclerView that item changes never resize the carousel itself.
        setHasFixedSize(true)
    }

    // Kept from the factory so that setPosition can move through the snap helper
    private var snapHelper: GravitySnapHelper? = onFlingListener as? GravitySnapHelper
        set(value) {
            field = value
        }

    override fun getSnapHelperFactory(): SnapHelperFactory {
        return object : SnapHelperFactory() {
            override fun buildSnapHelper(context: Context): SnapHelper {
                return GravitySnapHelper(Gravity.CENTER).apply {
                    setSnapLastItem(true)
                    // At 10ms per inch snapping is fast, and a fling travels at most half the
                    // carousel's size.
                    setScrollMsPerInch(10f)
                    setMaxFlingSizeFraction(0.5f)
                    snapHelper = this
                }
            }
        }
    }

    fun setPosition(position: Int?) {
        // A null position does nothing, and so does a missing snap helper.
        val nonNullPosition = position ?: return
        snapHelper?.smoothScrollToPosition(nonNullPosition)
    }
}
