package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapSmoothScroller(private val outer: SmoothScrollerFactory, context: Context?) :
    LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // The time per pixel is 15 ms divided by the screen dpi, so one inch of scrolling takes 15
        // ms; at 480 dpi, a 960 px scroll takes 30 ms.
        return 15f / displayMetrics.densityDpi
    }

    override fun getVerticalSnapPreference(): Int {
        // Vertical scrolls finish with the target's top edge aligned to the top of the list.
        return SNAP_TO_START
    }
}
