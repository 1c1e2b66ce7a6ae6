/*
 * A ViewPager whose swipe paging can be turned off at run time through swipeEnabled.
 */
package com.tortefen.android.feature.shared.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class TabViewPager(
    context: Context,
    attrs: AttributeSet
) : ViewPager(context, attrs) {
    /**
     * Can swipe only when it returns true
     */
    var swipeEnabled = true

    override fun canScroll(v: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        // While swiping is disabled, the pager reports that no child can scroll horizontally.
        return if (swipeEnabled) super.canScroll(v, checkV, dx, x, y) else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return if (swipeEnabled) super.onInterceptTouchEvent(ev) else false
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // While swiping is disabled, the touch is left unconsumed, so the pager does not page.
        return if (swipeEnabled) super.onTouchEvent(ev) else false
    }
}
