/*
 * A text label that by default takes no focus or clicks. It becomes clickable only while a click
 * listener is set, and padding and text style are set through helpers.
 */
package com.tortefen.android.feature.shared.design

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setTextAppearanceCompat

class Label @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Font padding is turned off, so the text box is sized to the glyphs without the font's
        // extra space above and below.
        includeFontPadding = false
        isFocusable = false
        isClickable = false
    }

    fun setLabel(label: CharSequence) {
        text = label
    }

    fun setOnClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
        // View.setOnClickListener turns clickable on by itself even for null. Resetting it here
        // makes a null listener return the label to not clickable.
        isClickable = listener != null
    }

    fun setPadding(rect: Rect?) {
        this.setPaddingRect(rect)
    }

    fun setStyle(@StyleRes style: Int) {
        this.setTextAppearanceCompat(style)
    }
}
