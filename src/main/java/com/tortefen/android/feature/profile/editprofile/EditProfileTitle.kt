/*
 * A section heading text view with 13dip gray text, 16dp horizontal padding and vertical
 * centering, drawn at a fixed height.
 */
package com.tortefen.android.feature.profile.editprofile

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setTextColorValue

class EditProfileTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        setTextColorValue(getColor(R.color.gray_60))
        setPaddingHorizontal(dipIntToPixels(16))
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * The height is always exactly 28dp, whatever the parent asks for. Only the width spec passes
     * through unchanged, so long titles cannot grow the row.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(dipIntToPixels(28), MeasureSpec.EXACTLY)
        )
    }

    fun setTitle(title: CharSequence?) {
        text = title
    }
}
