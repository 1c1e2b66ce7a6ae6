/*
 * Shows a header title on one line, ellipsized at the end, in the H4 bold gray style with 16dp
 * side padding. The text is set through setTitle, and measuring forces the height to exactly 56dp.
 */
package com.tortefen.android.feature.feed.hot.epoxy.header

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setTextAppearanceCompat

class TitleText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER_VERTICAL
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextAppearanceCompat(R.style.H4BoldGray800)
        setPaddingHorizontal(dipIntToPixels(16))
    }

    fun setTitle(title: CharSequence?) {
        text = title
    }

    /**
     * Overrides the height spec so the title row stays 56dp tall, even with wrap_content or an
     * empty title.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(dipIntToPixels(56), MeasureSpec.EXACTLY)
        )
    }
}
