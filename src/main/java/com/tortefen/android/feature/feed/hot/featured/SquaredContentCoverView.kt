/*
 * Inflates the square content cover layout into this ConstraintLayout and makes it a clickable,
 * full-width view.
 */
package com.tortefen.android.feature.feed.hot.featured

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R

class SquaredContentCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Because a root is passed, View.inflate returns this view, so the settings below apply to
        // the view itself.
        View.inflate(context, R.layout.item_square_content_cover, this).apply {
            isClickable = true
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

}
