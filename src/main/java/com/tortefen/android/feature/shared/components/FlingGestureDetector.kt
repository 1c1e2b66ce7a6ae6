/*
 * Lets a view react to a quick downward fling by handing the vertical velocity to
 * onFlingVertically. The callback's Boolean becomes the result of onFling, and any fling that
 * fails the checks returns false.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import com.tortefen.common.util.floatOrZero
import kotlin.math.abs

class FlingGestureDetector(
    context: Context,
    onFlingVertically: (velocity: Float) -> Boolean
) : GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
    /**
     * Both limits scale with screen density: at density 2.0 they are 800 px/s and 50 px.
     */
    private val minFlingVelocity = 400 * context.resources.displayMetrics.density
    private val minFlingDistance = 25 * context.resources.displayMetrics.density

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // The distance is positive only when the finger ends lower than it started. An upward
        // fling gives a negative value, which always fails the check below.
        val swipeDistance = e2?.y.floatOrZero() - e1?.y.floatOrZero()

        // Only a fast enough downward swipe that covers enough distance counts
        return if (abs(velocityY) > minFlingVelocity && swipeDistance > minFlingDistance) {
            onFlingVertically(velocityY)
        } else false
    }
}) {
    companion object
}
