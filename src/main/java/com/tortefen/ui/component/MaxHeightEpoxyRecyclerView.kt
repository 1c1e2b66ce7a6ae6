/*
 * A positive maxHeight replaces the height spec given to measuring with an AT_MOST spec of that
 * size.
 */
package com.tortefen.ui.component

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * An EpoxyRecyclerView that grows with its content up to [maxHeight] pixels; 0 leaves it uncapped.
 */
class MaxHeightEpoxyRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    var maxHeight: Int = 0
        set(value) {
            field = value
            // Asks for a new layout so a changed cap applies at once.
            requestLayout()
        }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The given spec is replaced, not combined: a cap of 600 under an EXACTLY 400 spec lets
        // measuring go up to 600.
        val cappedSpec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, cappedSpec)
    }
}
