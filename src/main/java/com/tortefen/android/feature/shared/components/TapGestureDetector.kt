/*
 * Turns confirmed single taps and double taps on anchorView into callbacks. A double tap also
 * reports which half of the view was hit.
 */
package com.tortefen.android.feature.shared.components

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class TapGestureDetector(
    anchorView: View,
    onSingleTap: () -> Unit = {},
    onDoubleTap: (side: TapSide) -> Unit = {}
) : GestureDetector(anchorView.context, object : GestureDetector.SimpleOnGestureListener() {

    // Read again on every tap, so it uses the view's width after layout rather than its width at
    // construction.
    private val halfWidth: Int
        get() = (anchorView.width / 2)

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return if (e != null) {
            onSingleTap()
            true
        } else {
            false
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return if (e != null) {
            // With width 1080, halfWidth is 540, so x = 540 counts as RIGHT.
            val side = if (e.x < halfWidth) TapSide.LEFT else TapSide.RIGHT
            onDoubleTap.invoke(side)
            true
        } else {
            false
        }
    }

    // Returning true marks the down event as handled, so a caller that returns the detector's
    // result keeps getting the rest of the gesture.
    override fun onDown(e: MotionEvent): Boolean {
        return e != null
    }
}) {
    enum class TapSide {
        LEFT, RIGHT
    }
}
