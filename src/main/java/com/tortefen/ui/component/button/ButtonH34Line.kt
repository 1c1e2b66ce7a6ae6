/*
 * A frame-layout button with a single label child, filled from the binding in init. When created
 * from XML, it reads text appearance, background and text from the attributes and applies all
 * three to the label, not to the frame. Setters let callers change the label's text and style, set
 * a click listener or set padding from a Rect afterwards.
 */
package com.tortefen.ui.component.button

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import app.ui.StyleResourceIds
import app.ui.binding.LineButtonBinding as ButtonH34LineBinding
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setPaddingRect
import com.tortefen.common.util.setTextAppearanceCompat

class ButtonH34Line : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Without attributes (the one-argument constructor), the label keeps whatever the inflated
        // layout gives it.
        if (attrs != null) {
            // Indices 0, 1 and 2 follow this array's order, sorted by id: text appearance, background, text.
            context.obtainStyledAttributes(
                attrs,
                intArrayOf(android.R.attr.textAppearance, android.R.attr.background, android.R.attr.text)
            )?.apply {
                // Kotlin runs the property initializers and init before this body, so the binding
                // already exists here; an absent text attribute yields null and clears the label.
                binding.label.text = getString(2)
                binding.label.setTextAppearanceCompat(getResourceId(0, 0))
                binding.label.setBackgroundRes(getResourceId(1, 0))
            }?.recycle()
        }
    }

    /**
     * Declared after the constructor, but still initialized by the init block before any
     * constructor body uses it.
     */
    private val binding: ButtonH34LineBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ButtonH34LineBinding.inflate(inflater, this)
    }

    fun setLabel(text: CharSequence?) {
        binding.label.text = text
    }

    fun setLabelTextAppearance(@StyleRes styleResId: Int?) {
        // A null style falls back to S13RegularGray70.
        binding.label.setTextAppearanceCompat(styleResId ?: StyleResourceIds.S13RegularGray70)
    }

    /**
     * The listener is attached to the whole frame, so taps anywhere on the button reach it.
     */
    fun setOnClick(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }

    /**
     * This overload takes a Rect instead of four ints and passes it on to setPaddingRect.
     */
    fun setPadding(padding: Rect?) {
        setPaddingRect(padding)
    }
}
