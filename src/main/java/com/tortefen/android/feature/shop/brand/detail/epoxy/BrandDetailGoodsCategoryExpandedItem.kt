/*
 * A single text row of an expanded category list: vertically centered text with 12dp side padding,
 * a fixed 40dp height, and setters for its label and click listener.
 */
package com.tortefen.android.feature.shop.brand.detail.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setHorizontalPadding
import com.tortefen.common.util.setTextAppearanceCompat

class BrandDetailGoodsCategoryExpandedItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER_VERTICAL
        setHorizontalPadding(dipIntToPixels(12))
        setTextAppearanceCompat(R.style.S13RegularGray60)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored, so every row is exactly 40dp, while width follows
        // the parent.
        val finalHeightMeasureSpec = MeasureSpec
            .makeMeasureSpec(dipIntToPixels(40), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
    }

    fun setLabel(text: CharSequence?) {
        setText(text)
    }

    fun setOnClick(listener: (View.OnClickListener?)) {
        // Passing null clears the listener.
        setOnClickListener(listener)
    }

}
