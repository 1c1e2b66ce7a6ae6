/*
 * Lays the view out 300 px wide over a 1000 px child so it can scroll, then releases a touch and
 * scrolls it. It advances the main looper's clock in two 500 ms steps to check that the stop
 * listener fires once, only after the second step.
 */
package com.tortefen.android.feature.feed.beauty.featured

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The beauty feed's featured row reports when a released scroll has come to rest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HorizontalScrollStateViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = HorizontalScrollStateView(activity, Robolectric.buildAttributeSet().build()).apply {
        // The child is wider than the 300 px view, which leaves a 700 px scroll range so
        // scrollTo(200) has room to move.
        addView(View(activity).apply { minimumWidth = 1000 })
        activity.setContentView(this, ViewGroup.LayoutParams(300, 100))
        // Measured and laid out by hand so the view has its size and scroll range before the test
        // scrolls it.
        measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 300, 100)
    }
    /**
     * Counts how many times the listener has fired.
     */
    private var stops = 0

    @Test
    fun aScrollStillMovingAfterReleaseIsReportedStoppedOnlyOnceItRests() {
        view.setOnScrollStoppedListener(object : HorizontalScrollStateView.ScrollStoppedListener {
            override fun onScrollStopped() {
                stops++
            }
        })
        val now = SystemClock.uptimeMillis()
        // Only the release is sent, with no preceding down, to make the view treat the scroll that
        // follows as a finger-up scroll.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))

        view.scrollTo(200, 0)
        // Advancing the paused main looper's clock by 500 ms runs only the view's callbacks that
        // are due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Half a second after moving, no stop has been reported yet.
        assertEquals(0, stops)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // After a further 500 ms at rest, exactly one stop has been reported.
        assertEquals(1, stops)
    }
}
