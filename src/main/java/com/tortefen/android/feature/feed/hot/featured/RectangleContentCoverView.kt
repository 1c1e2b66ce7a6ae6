/*
 * Inflates the rectangle content cover layout into this view.
 */
package com.tortefen.android.feature.feed.hot.featured

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R

class RectangleContentCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with this view as root returns this view itself. The block therefore makes
        // this view clickable and gives it full width and wrap-content height.
        View.inflate(context, R.layout.item_rectangle_content_cover, this).also {
            it.isClickable = true
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
