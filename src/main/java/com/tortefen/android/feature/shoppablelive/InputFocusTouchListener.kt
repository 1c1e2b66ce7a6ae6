/*
 * Posts a message-button click analytics event with the live id when a finger lifts from the
 * message input while the input is not yet focused.
 */
package com.tortefen.android.feature.shoppablelive

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.tracking.TrackerHolder
import com.tortefen.android.analytics2.ClickShoppableLiveMessageButton

internal class InputFocusTouchListener(
    private val text: AppCompatEditText,
    private val fragment: LiveUiFragment
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP &&
            text.isFocused.not()
        ) {
            TrackerHolder.eventTracker.post(ClickShoppableLiveMessageButton(fragment.liveId))
        }

        // Returning false leaves the touch unconsumed, so the edit text still handles it normally.
        return false
    }
}
