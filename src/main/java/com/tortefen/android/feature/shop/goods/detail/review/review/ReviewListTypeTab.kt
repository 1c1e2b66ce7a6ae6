/*
 * Centered text tab with a fixed height and a text style that shows whether it is selected.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setTextAppearanceCompat

class ReviewListTypeTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed through unchanged, but the height is forced to exactly 44dp,
        // whatever the parent offers.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(44), View.MeasureSpec.EXACTLY)
        )
    }

    fun setLabel(label: CharSequence?) {
        text = label
    }

    fun setOnClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setTabSelected(selected: Boolean?) {
        // A null selection counts as unselected and gives the regular gray style. Only true gives
        // the bold style.
        setTextAppearanceCompat(if (selected == true) R.style.S13BoldGray100 else R.style.S13RegularGray60)
    }
}
