/*
 * Single-line text label with 12dp left padding, a fixed text appearance, vertical centering and
 * end ellipsis, measured at an exact 22dp height.
 */
package com.tortefen.ui.designsystem.list.iconlistitem

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.StyleResourceIds
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingLeft
import com.tortefen.common.util.setTextAppearanceCompat

class ListH22LeftText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private val height: Int = dipIntToPixels(22)

    init {
        // Single line plus end ellipsize cuts long labels with an ellipsis instead of wrapping
        // them inside the fixed height.
        isSingleLine = true
        setPaddingLeft(dipIntToPixels(12))
        setTextAppearanceCompat(StyleResourceIds.S13RegularGray60)
        gravity = Gravity.CENTER_VERTICAL
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's height spec and measures exactly 22dp; width follows the parent.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }

    fun setLabel(label: CharSequence?) {
        text = label
    }
}
