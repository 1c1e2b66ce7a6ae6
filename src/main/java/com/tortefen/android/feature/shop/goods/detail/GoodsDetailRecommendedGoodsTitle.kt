/*
 * Renders a section title for recommended goods as a single text view with 16dp horizontal padding
 * and vertically centered text. Its height is forced to 58dp in onMeasure, so the text size and
 * the parent spec never change the row height.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels

class GoodsDetailRecommendedGoodsTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Converted to pixels when the object is built, before init runs, so it is ready for the first
     * measure.
     */
    private val height = dipIntToPixels(58)

    init {
        TextViewCompat.setTextAppearance(this, R.style.H5BoldGray800)
        // Pads only left and right; the vertical position of the text comes from CENTER_VERTICAL
        // within the fixed height.
        setPadding(dipIntToPixels(16), 0, dipIntToPixels(16), 0)
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setTitle(text: CharSequence?) {
        this.text = text
    }

    // Always measure to a fixed height, whatever the parent asks for
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
