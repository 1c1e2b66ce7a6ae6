/*
 * Lets a caller react to page selection with one lambda, and scroll callbacks are ignored. Each
 * call adds another listener that stays registered.
 */
package com.tortefen.common.util

import androidx.viewpager.widget.ViewPager

fun ViewPager.addOnPageSelectedListener(onPagerSelected: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) { }
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
        override fun onPageSelected(position: Int) {
            onPagerSelected(position)
        }
    })
}
