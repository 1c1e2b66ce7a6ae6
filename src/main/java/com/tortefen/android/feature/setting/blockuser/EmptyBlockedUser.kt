/*
 * A centered text view in a fixed style, whose text and top padding are set through setMessage and
 * setTopPadding.
 */
package com.tortefen.android.feature.setting.blockuser

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.setPaddingTop
import com.tortefen.common.util.setTextAppearanceCompat

class EmptyBlockedUser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Applied once at construction; setMessage changes only the text, so the style and centering
     * stay.
     */
    init {
        setTextAppearanceCompat(R.style.S15RegularGray60)
        gravity = Gravity.CENTER
    }

    fun setMessage(message: CharSequence?) {
        text = message
    }

    fun setTopPadding(topPadding: Int) {
        setPaddingTop(topPadding)
    }
}
