/*
 * Each call builds a new LinearSmoothScroller on the fragment's context.
 */
package com.tortefen.android.feature.browse.goods

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

internal class TopSmoothScrollerFactory(val fragment: BrowseGoodsFragment) : () -> LinearSmoothScroller {
    // Scrolls slowly and snaps the target item to the top.
    override fun invoke(): LinearSmoothScroller = object : LinearSmoothScroller(fragment.context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 440 dpi, 2/440 ≈ 0.0045 ms, so 1000 px take about 4.5 ms.
            return 2.0f / displayMetrics.densityDpi
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
