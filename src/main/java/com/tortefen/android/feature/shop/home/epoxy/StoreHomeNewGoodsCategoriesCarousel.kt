package com.tortefen.android.feature.shop.home.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.a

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
     * Assigned when the factory builds the helper; before that setPosition is a no-op.
     */
    private var snapHelper: a? = null

    override fun getSnapHelperFactory() = object : Carousel.SnapHelperFactory() {
        override fun buildSnapHelper(context: Context): SnapHelper? {
            return a(Gravity.CENTER).apply {
                p(1f)
                q(50f)
                t(true)

                this@StoreHomeNewGoodsCategoriesCarousel.snapHelper = this
            }
        }
    }

    /**
     * A null position leaves the current scroll unchanged.
     */
    fun setPosition(position: Int?) {
        if (position != null) {
            snapHelper?.u(position)
        }
    }

}
