/*
 * Horizontal Epoxy carousel with item animations turned off and a height always forced to 50dp,
 * whatever height its parent asks for.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.Carousel
import com.tortefen.common.util.dpToPx

internal class StyleCategoryCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {
    init {
        itemAnimator = null
    }

    /**
     * RecyclerView의 높이를 50dp로 고정합니다.
     */
    private val fixedHeight: Int = dpToPx(50)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The parent's height spec is ignored and replaced with an exact 50dp; the width spec is
        // passed through unchanged.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(fixedHeight, View.MeasureSpec.EXACTLY))
    }
}
