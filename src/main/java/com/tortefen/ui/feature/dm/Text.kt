/*
 * Text view whose setters take a label, a gravity, a padding and a text appearance, each as a
 * single value.
 */
package com.tortefen.ui.feature.dm

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

class Text @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setLabel(label: CharSequence) {
        text = label
    }

    fun setLabelGravity(gravity: Int) {
        this.gravity = gravity
    }

    /**
     * Takes a Rect and passes its four sides to View.setPadding, so the Rect must not be null.
     */
    fun setPadding(padding: Rect) {
        setPadding(
            padding.left,
            padding.top,
            padding.right,
            padding.bottom
        )
    }

    fun setTextStyle(@StyleRes index: Int) {
        // Goes through TextViewCompat so the style resource is applied the same way across API
        // levels.
        TextViewCompat.setTextAppearance(this, index)
    }

}
