/*
 * A keypad key that switches to its press drawable on ACTION_DOWN and posts its text as a
 * KeypadInputEvent. On ACTION_UP it plays a transition drawable.
 */
package com.tortefen.android.feature.tutorial.birthday

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import com.tortefen.android.R
import com.tortefen.android.bus.EventBus
import com.tortefen.android.feature.shared.event.KeypadInputEvent

class BirthdayKeypadButton : TextView {
    var pressResId: Int = 0
    var defaultResId: Int = 0

    /**
     * The key is made clickable so that super.onTouchEvent consumes ACTION_DOWN, which lets this
     * view still receive ACTION_UP.
     */
    fun init() {
        isClickable = true
        setOnClickListener(NoOpClickListener)
    }

    fun playReleaseTransition() {
        // Every key uses the first-row transition drawable, whichever row it is in.
        setBackgroundResource(R.drawable.birthday_keypad_first_row_transition)
        val transition = background as TransitionDrawable
        // Runs the drawable's transition over 250 ms.
        transition.startTransition(250)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action){
            MotionEvent.ACTION_DOWN ->{
                this.setBackgroundResource(pressResId)
                EventBus.get().post(KeypadInputEvent(text.toString()))
            }
            MotionEvent.ACTION_UP ->{
                playReleaseTransition()
            }
        }
        return super.onTouchEvent(event)
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

}
