/*
 * Adds a switch that stops the pager from being swiped. While lockSwipe is true, each incoming
 * event has its action set to ACTION_CANCEL before ViewPager handles it, so no drag can start. The
 * change is made on the event object passed in.
 */
package com.tortefen.android.feature.shared.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
{
    var lockSwipe = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean
    {
        if (lockSwipe && ev != null)
        {
            ev.action = MotionEvent.ACTION_CANCEL
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean
    {
        if (lockSwipe && ev != null)
            ev.action = MotionEvent.ACTION_CANCEL
        return super.onTouchEvent(ev)
    }
}
