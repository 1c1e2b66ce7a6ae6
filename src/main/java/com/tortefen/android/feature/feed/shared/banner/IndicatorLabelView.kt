/*
 * A small centred text label on a rounded background drawable, measured at a fixed size from
 * dipIntToPixels(26) by dipIntToPixels(20), with a setter for its text and a visibility toggle.
 */
package com.tortefen.android.feature.feed.shared.banner

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundResourceCompat
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.util.setVisible

class IndicatorLabelView(context: Context) : AppCompatTextView(context) {

    /**
     * Both sizes are computed once, when the view is constructed.
     */
    private val height = dipIntToPixels(20)
    private val width = dipIntToPixels(26)

    init {
        setBackgroundResourceCompat(R.drawable.rounded_rect_2_gray_100_alpha_50)
        gravity = Gravity.CENTER

        setTextAppearanceCompat(R.style.S10RegularWhite)
    }

    /**
     * Ignores both incoming specs and measures to exactly width by height, so parent constraints
     * cannot resize the label.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }

    fun setIndicatorLabel(value: CharSequence?) {
        text = value
    }

    /**
     * Takes a flag and calls either the setVisible or the setInvisible extension, neither of which
     * takes an argument.
     */
    fun setVisible(visible: Boolean) {
        if (visible) {
            setVisible()
        } else {
            setInvisible()
        }
    }
}
