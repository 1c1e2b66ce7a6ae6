/*
 * A red capsule badge that shows a count. It is hidden at zero or below, shows the exact number
 * from 1 to 99, and caps larger values at "99+". init fixes its look: centred white bold caption
 * text, a 16dp minimum square and 4.5dp side padding, so a single digit renders as a circle and
 * longer text stretches into a capsule.
 */
package com.tortefen.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textAppearance

class CountBadgeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        AppCompatTextView(context, attrs, defStyle) {

    companion object {
    }

    /**
     * For example, 0 or -3 hides the badge, 7 shows "7", and 150 shows "99+". While hidden the
     * previous text is kept, which is not visible.
     */
    var count: Int = 0
        set(value) {
            field = value
            if (value <= 0) {
                visibility = View.GONE
            } else if (value > 99) {
                visibility = View.VISIBLE
                text = "99+"
            } else {
                visibility = View.VISIBLE
                text = "$value"
            }
        }

    init {
        gravity = Gravity.CENTER
        // Drops the font's extra top and bottom spacing so the text sits centred within the 16dp
        // minimum height.
        includeFontPadding = false
        textAppearance = R.style.Caption2BoldWhite
        minHeight = dip(16f)
        minWidth = dip(16f)
        horizontalPadding = dip(4.5f)
        backgroundResource = R.drawable.shape_capsule_red
    }
}
