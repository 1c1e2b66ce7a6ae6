/*
 * Shows a placeholder layout under a shimmer animation that starts on its own, with a lighter gray
 * highlight sweeping over a gray base.
 */
package com.tortefen.android.feature.feed.hot.featured

import android.content.Context
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.tortefen.android.R
import com.tortefen.common.util.getColorCompat
import com.tortefen.common.util.inflate64

class FeaturedContentsShimmerView @JvmOverloads constructor(context: Context) :
        ShimmerFrameLayout(context) {

    init {
        // Inflated and attached to this view so that the shimmer covers the placeholder layout.
        inflate64(R.layout.shimmer_featured_contents, true)

        // The duration is in milliseconds per sweep, and auto-start means no start call is needed.
        setShimmer(Shimmer.ColorHighlightBuilder()
                .setDropoff(1.0f)
                .setDuration(1800)
                .setBaseAlpha(0.5f)
                .setBaseColor(context.getColorCompat(R.color.gray_10))
                .setHighlightColor(context.getColorCompat(R.color.gray_20))
                .setHighlightAlpha(0.7f)
                .setAutoStart(true)
                .build())
    }
}
