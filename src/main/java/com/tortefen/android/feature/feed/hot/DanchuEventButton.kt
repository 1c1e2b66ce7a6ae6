/*
 * A pressable text button that shrinks to 70% scale on touch-down and grows back to full size on
 * release, each over 100 ms. The click is reported only after the release animation ends, and only
 * if the finger lifted inside the view's bounds. At that point a ClickDanchuCard event is sent to
 * the tracker and then the listener is called. Two flags keep a second down or up animation from
 * starting while one of the same kind is running.
 */
package com.tortefen.android.feature.feed.hot

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import app.tracking.TrackerHolder
import com.tortefen.android.analytics2.ClickDanchuCard

class DanchuEventButton : TextView {
    /**
     * Called after the release animation ends inside the bounds. When this is null, only the
     * tracking event is sent.
     */
    var listener: DanchuEventButton.ClickListener? = null
    /**
     * Set to true directly on ACTION_DOWN and cleared only when the shrink animation ends, so a
     * repeated down within those 100 ms starts no new shrink.
     */
    private var downAnimProgressing = false
    private var upAnimProgressing = false

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.isClickable = true
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        this.isClickable = true
    }

    fun setDownAnimProgressing(downAnimProgressing: Boolean) {
        this.downAnimProgressing = downAnimProgressing
    }

    fun setUpAnimProgressing(upAnimProgressing: Boolean) {
        this.upAnimProgressing = upAnimProgressing
    }

    /**
     * Builds matching scaleX and scaleY animators and plays them together so the view scales
     * evenly. The caller must call start.
     */
    private fun createScaleAnimator(from: Float, to: Float): AnimatorSet {
        val animatorX = ObjectAnimator.ofFloat(this, "scaleX", *floatArrayOf(from, to))
        val animatorY = ObjectAnimator.ofFloat(this, "scaleY", *floatArrayOf(from, to))
        animatorX.duration = 100L
        animatorY.duration = 100L
        val set = AnimatorSet()
        set.playTogether(*arrayOf<Animator>(animatorX, animatorY))
        return set
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN ->
                if (!downAnimProgressing) {
                    downAnimProgressing = true
                    val animSet = createScaleAnimator(1.0f, 0.7f)
                    animSet.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            setDownAnimProgressing(false)
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                    animSet.start()
                }
            MotionEvent.ACTION_UP ->
                if (!upAnimProgressing) {
                    // Touch coordinates are relative to the view. For example, with a width of
                    // 200, an x of 250 makes this false, so the animation still plays but no click
                    // is reported.
                    val inside = event.x >= 0 && event.x <= width && event.y >= 0 && event.y <= height
                    val animSet = createScaleAnimator(0.7f, 1.0f)
                    animSet.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // Unlike the down flag, this one is set from the animation's start
                            // callback rather than before start is called.
                            setUpAnimProgressing(true)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            setUpAnimProgressing(false)
                            if (!inside) return
                            TrackerHolder.getEventTracker().track(ClickDanchuCard())
                            listener?.onClick()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                    animSet.start()
                }
            // Restores full size without changing either flag, tracking or calling the listener.
            MotionEvent.ACTION_CANCEL -> createScaleAnimator(0.7f, 1.0f).start()
        }
        // The result comes from TextView's own handling.
        return super.onTouchEvent(event)
    }

    interface ClickListener {
        fun onClick()
    }
}
