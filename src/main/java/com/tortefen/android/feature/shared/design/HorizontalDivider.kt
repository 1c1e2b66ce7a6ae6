/*
 * A plain view used as a divider. Its look comes from its background colour or drawable and its
 * height from a minimum height.
 */
package com.tortefen.android.feature.shared.design

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.tortefen.common.util.getColor
import com.tortefen.common.util.setBackgroundRes

class HorizontalDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * A null resource changes nothing and keeps the current background. Any later call to setColor
     * or setDividerDrawable replaces the background set by the other.
     */
    fun setColor(@ColorRes color: Int?) {
        if (color != null) {
            setBackgroundColor(getColor(color))
        }
    }

    fun setDividerDrawable(@DrawableRes drawable: Int?) {
        if (drawable != null) {
            setBackgroundRes(drawable)
        }
    }

    /**
     * Negative heights are clamped, so -4 becomes 0. minimumHeight is only a lower bound, and
     * layout params can still make the view taller.
     */
    fun setDividerHeight(height: Int) {
        minimumHeight = height.coerceAtLeast(0)
    }
}
