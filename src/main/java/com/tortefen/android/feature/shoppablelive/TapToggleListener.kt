/*
 * Watches touches on the recycler view. While the fragment is in immersive mode, a press released
 * within the touch slop counts as a tap and toggles immersive mode. Events are never intercepted,
 * so scrolling and item clicks work as usual.
 */
package com.tortefen.android.feature.shoppablelive

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.feature.shared.components.FadeEdgeRecyclerView
import kotlin.math.abs

class TapToggleListener(
    view: FadeEdgeRecyclerView,
    private val fragment: LiveUiFragment
) : RecyclerView.SimpleOnItemTouchListener() {

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    /**
     * -1 marks that no press is recorded, and ACTION_CANCEL resets both coordinates to it.
     */
    private var downX: Float = -1f
    private var downY: Float = -1f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.rawX
                downY = e.rawY
            }

            MotionEvent.ACTION_UP -> {
                // For example, with a 16 px slop a 10 px drift still counts as a tap but a 20 px
                // drift does not. Raw coordinates keep the check independent of any child view's
                // offset.
                if (abs(downX - e.rawX) < touchSlop &&
                    abs(downY - e.rawY) < touchSlop &&
                    fragment.isImmersiveMode
                ) {
                    fragment.toggleImmersiveMode()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                downX = -1f
                downY = -1f
            }
        }

        return false
    }
}
