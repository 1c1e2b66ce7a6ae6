/*
 * An image view made to behave as a button by accepting clicks and focus. The XML constructor
 * passes 0 as the default style attribute.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class BaseImageButton : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        isClickable = true
        isFocusable = true
    }
}
