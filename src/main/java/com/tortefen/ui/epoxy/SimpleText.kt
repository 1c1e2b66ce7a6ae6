/*
 * A centered text view whose setters accept nulls and fall back to defaults: no text, the
 * S15RegularGray100 appearance, or zero vertical padding.
 */
package com.tortefen.ui.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.ui.StyleResourceIds
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingVertical
import com.tortefen.common.util.setTextAppearanceCompat

class SimpleText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
    }

    fun setDescription(description: CharSequence?) {
        text = description
    }

    fun setTextAppearance(textAppearance: Int?) {
        setTextAppearanceCompat(textAppearance ?: StyleResourceIds.S15RegularGray100)
    }

    /**
     * The padding is given in dp and converted to pixels before it is applied as vertical padding.
     */
    fun setVerticalPadding(padding: Int?) {
        setPaddingVertical(dipIntToPixels(padding ?: 0))
    }
}
