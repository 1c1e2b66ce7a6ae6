/*
 * A FrameLayout that, on construction, inflates the view_loading_indicator_small layout and
 * attaches it to itself through inflate64.
 */
package com.tortefen.ui.epoxy

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.LayoutIds
import com.tortefen.common.util.inflate64

class LoadingIndicatorSmall @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        inflate64(LayoutIds.view_loading_indicator_small, true)
    }
}
