/*
 * Stands in for a two-column grid feed while content loads. It inflates the grid skeleton layout
 * into itself and sets a gray shimmer that starts without an explicit call.
 */
package com.tortefen.ui.epoxy.skeleton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.ColorIds
import app.ui.binding.Shimmer2GridFeedBinding
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.tortefen.common.util.getColorCompat

class ShimmerTwoGridFeed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {
    init {
        Shimmer2GridFeedBinding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
        setShimmer(
            Shimmer.ColorHighlightBuilder()
                .setDropoff(1f)
                .setDuration(1800L)
                .setBaseAlpha(0.5f)
                .setBaseColor(context.getColorCompat(ColorIds.gray_10))
                .setHighlightColor(context.getColorCompat(ColorIds.gray_20))
                .setHighlightAlpha(0.7f)
                .setAutoStart(true)
                .build()
        )
    }
}
