/*
 * Epoxy Carousel subclass whose only change is to set the gray_5 color resource as its background
 * when constructed.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel
import com.tortefen.android.R

class ReviewListTypeCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    init {
        setBackgroundResource(R.color.gray_5)
    }
}
