/*
 * Pager transformer that moves each page's first child against the swipe direction at half speed,
 * giving a parallax look.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager

object ParallaxPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Pages more than one page width away from the center are left unchanged.
        if (position !in -1f..1f) {
            return
        }

        (page as? FrameLayout)?.getChildAt(0)?.let {
            // A position of 0.5 on a 1000 px page shifts the child by -250 px; pages that are not
            // FrameLayouts, or that have no child, are skipped.
            it.translationX = -position * page.width / 2
        }
    }
}
