/*
 * A text view made to behave as a button: it accepts clicks and focus and centres its text. The
 * XML constructor passes 0 as the default style attribute.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class BaseButton : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        isClickable = true
        isFocusable = true
        gravity = Gravity.CENTER
    }
}
