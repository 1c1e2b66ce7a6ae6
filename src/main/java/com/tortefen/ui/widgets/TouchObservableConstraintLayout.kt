/*
 * ConstraintLayout that hands every touch event it dispatches to an optional listener, without
 * changing how the event is delivered.
 */
package com.tortefen.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class TouchObservableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onObserveTouchEvent: ((MotionEvent) -> Unit)? = null

    /**
     * The listener runs first, so it sees events that children later consume; its result cannot
     * cancel dispatch.
     */
    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        onObserveTouchEvent?.invoke(e)
        return super.dispatchTouchEvent(e)
    }
}
