/*
 * A frame that inflates a small loading indicator layout into itself and accepts its padding as a
 * Rect.
 */
package com.tortefen.android.feature.shared.design

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tortefen.android.R
import com.tortefen.common.util.inflateLayout

class SmallLoadingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing true attaches the inflated layout to this frame, so no addView call is needed.
        inflateLayout(R.layout.view_small_loading_indicator, true)
    }

    /**
     * Overloads View.setPadding with a Rect argument, and the inner call goes to the four-int
     * version. A null rect leaves the current padding unchanged.
     */
    fun setPadding(rect: Rect?) {
        if (rect != null) {
            this.setPadding(rect.left, rect.top, rect.right, rect.bottom)
        }
    }
}
