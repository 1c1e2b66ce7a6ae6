/*
 * Lays out a TrimView at 1040 by 60 px over a 60-second video with a 3-second minimum and a
 * 15-second maximum. It drags a handle, or the part between the handles, with down, move and up
 * events. The scrub listener records each callback as text, so the tests check both the resulting
 * progress and the kind and positions reported.
 */
package com.tortefen.ui.component

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The upload's video trim strip: the kept part stays between the minimum and maximum lengths. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrimViewTest {

    private val reported = mutableListOf<String>()

    // at density 1 the handles are 19px wide and the 1040px strip maps 1000px to the whole video
    private val trim = TrimView(RuntimeEnvironment.getApplication()).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1040, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1040, 60)
        minimumTrimLength = 3_000
        totalLength = 60_000
        maximumTrimLength = 15_000
        onScrubListener = object : TrimView.OnScrubListener {
            override fun onScrubStarted(kind: TrimView.HandlerKind, position: Long) { reported += "start $kind $position" }
            override fun onScrubChanged(kind: TrimView.HandlerKind, position: Long) { reported += "change $kind $position" }
            override fun onScrubEnded(kind: TrimView.HandlerKind) { reported += "end $kind" }
        }
    }

    /**
     * One down, one move and one up share a time stamp and the mid-height y; the move jumps
     * straight to the target x.
     */
    private fun drag(fromX: Float, toX: Float) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX).forEach { (action, x) ->
            trim.onTouchEvent(MotionEvent.obtain(time, time, action, x, 30f, 0))
        }
    }

    @Test
    fun theStripStartsOnTheFirstMaximumLengthAndTheEndHandleCannotStretchIt() {
        assertEquals(0L, trim.startProgress)
        assertEquals(15_000L, trim.endProgress)

        // Pulling the end handle 300 px right would add 18 s at 60 ms per pixel, but it stays at
        // 15,000 because the kept part may not pass the maximum.
        drag(278f, 578f)

        assertEquals(15_000L, trim.endProgress)
        assertEquals(listOf("start END_HANDLER 15000", "change END_HANDLER 15000", "end END_HANDLER"), reported)
    }

    @Test
    fun theEndHandleStopsAtTheMinimumLengthAndScrubbingStaysInsideTheKeptPart() {
        // Pulling 240 px left would leave 600 ms, so the end stops at the 3,000 ms minimum.
        drag(278f, 38f)
        assertEquals(3_000L, trim.endProgress)

        reported.clear()
        // x 40 lies 21 px past the 19 px handle, which at 60 ms per pixel gives 1,260 ms; moving
        // to 500 is held at the 3,000 ms end of the kept part.
        drag(40f, 500f)
        assertEquals(
            listOf("start BETWEEN_HANDLER_AND_HANDLER 1260", "change BETWEEN_HANDLER_AND_HANDLER 3000", "end BETWEEN_HANDLER_AND_HANDLER"),
            reported
        )
    }
}
