/*
 * An image button with a white background and a centred "more" icon that accepts clicks. Both
 * constructors apply the same setup.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import com.tortefen.android.R
// Aliased so the call is not shadowed by View's own setBackgroundColor.
import com.tortefen.common.util.backgroundColor as setBackgroundColorExt

class MenuActionButton : ImageView {
    /**
     * A callback with a single onAction method.
     */
    interface MenuActionListener {
        fun onAction()
    }

    constructor(context: Context) : super(context) {
        this.scaleType = ScaleType.CENTER
        this.setBackgroundColorExt(Color.WHITE)
        this.isClickable = true
        applyMoreIcon()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        this.scaleType = ImageView.ScaleType.CENTER
        this.setBackgroundColorExt(Color.WHITE)
        this.isClickable = true
        applyMoreIcon()
    }

    /**
     * Both constructors call this last, so the icon is set after the background and scale type.
     */
    private fun applyMoreIcon() {
        setImageResource(R.drawable.ic_card_5more_grey)
    }
}
