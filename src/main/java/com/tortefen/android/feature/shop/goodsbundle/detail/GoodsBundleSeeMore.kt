/*
 * An image view that shows the see-more icon centered, with 16dp of bottom padding and a fixed
 * width.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingBottom

class GoodsBundleSeeMore @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val fixedWidth = dipIntToPixels(84)

    init {
        setPaddingBottom(dipIntToPixels(16))
        setImageResource(R.drawable.ic_see_more)
        scaleType = ScaleType.CENTER
    }

    /**
     * Whatever width the parent offers, the view is measured at exactly 84dp in pixels, and only
     * the height spec passes through unchanged. For example, a MATCH_PARENT width still yields
     * 84dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fixedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY)
        super.onMeasure(fixedWidthMeasureSpec, heightMeasureSpec)
    }

    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }
}
