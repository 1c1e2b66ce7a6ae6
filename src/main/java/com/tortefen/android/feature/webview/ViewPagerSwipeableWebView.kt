/*
 * Hands horizontal swipes to an attached TabViewPager only after the web content over-scrolls. A
 * touch down turns pager swiping off, and any over-scroll callback turns it back on, whatever the
 * clamped flags say.
 */
package com.tortefen.android.feature.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.tortefen.android.feature.shared.components.TabViewPager

open class ViewPagerSwipeableWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    StateDeliverWebView(context, attrs, defStyleAttr) {

    private var tabViewPager: TabViewPager? = null

    fun setupViewPager(tabViewPager: TabViewPager?) {
        this.tabViewPager = tabViewPager
    }

    /**
     * Reports no horizontal scroll in either direction, whatever the page content allows.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        tabViewPager?.swipeEnabled = true
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            tabViewPager?.swipeEnabled = false
        }
        // Events are always consumed, even when the web view's own handling declined them.
        return true
    }
}
