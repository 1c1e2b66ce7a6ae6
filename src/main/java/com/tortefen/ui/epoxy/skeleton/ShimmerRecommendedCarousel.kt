/*
 * Shows a shimmering placeholder shaped like the recommended carousel. Init first inflates the
 * skeleton layout into this frame, then installs a gray shimmer that starts by itself, so callers
 * need not call startShimmer.
 */
package com.tortefen.ui.epoxy.skeleton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.ColorIds
import app.ui.binding.ShimmerRecommendedCarouselBinding
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.tortefen.common.util.getColorCompat

class ShimmerRecommendedCarousel(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {
    init {
        ShimmerRecommendedCarouselBinding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
        // Each sweep takes 1800 ms, with a gray_20 highlight at 0.7 alpha passing over a gray_10
        // base at 0.5 alpha; these match the other skeleton views, so they pulse alike.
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
