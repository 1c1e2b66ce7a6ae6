/*
 * A press-feedback image view that darkens its icon with a translucent black filter and shrinks it
 * to 70% on touch down, then scales back to full size and clears the filter on release or cancel.
 * The touch handler and the animator callbacks share the progress flags, the bounds captured on
 * down and outsideMove. ACTION_DOWN records the view's bounds, ACTION_MOVE compares the finger
 * against them, and the end of the release animation reads outsideMove to decide whether to notify
 * the listener. Every event is still passed to super.onTouchEvent, so the standard click handling
 * also runs.
 */
package com.tortefen.android.feature.shared.components

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

/**
 * '+' 모양 아이콘을 터치할 때 모션 애니메이션을 주는 뷰.
 */
class AddIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : ImageView(context, attrs, defStyle) {
    /**
     * Called from the end of the release animation, about 100 ms after the finger lifts, and only
     * when the gesture finished inside the bounds recorded on down.
     */
    interface OnAddClickListener {
        fun onAddClicked()
    }

    /**
     * Set before the shrink starts and cleared in its onAnimationEnd, so repeated downs during the
     * 100 ms shrink do not stack animations.
     */
    var downAnimProgressing: Boolean = false
    var upAnimProgressing: Boolean = false
    var outsideMove: Boolean = false
    /**
     * The view's bounds in parent coordinates at the last ACTION_DOWN; null until the first touch,
     * in which case a move leaves outsideMove false.
     */
    var touchStartRect: Rect? = null
    var listener: OnAddClickListener? = null

    init {
        // Without this, super.onTouchEvent would return false on ACTION_DOWN and the view would
        // get no later move or up events.
        isClickable = true
    }

    /**
     * The property names are resolved to setScaleX and setScaleY; both axes run together over the
     * same 100 ms so the icon scales uniformly.
     */
    private fun createScaleAnimator(startScale: Float, endScale: Float): AnimatorSet {
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", startScale, endScale)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", startScale, endScale)
        val duration = 100L
        scaleX.duration = duration
        scaleY.duration = duration
        return AnimatorSet().apply { playTogether(scaleX, scaleY) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                outsideMove = false
                // left, top, right and bottom are in the parent's coordinate space, which is why
                // ACTION_MOVE converts the touch point before testing it.
                touchStartRect = Rect(left, top, right, bottom)
                if (!downAnimProgressing) {
                    downAnimProgressing = true
                    setColorFilter(Color.parseColor("#33000000"))
                    createScaleAnimator(1f, 0.7f).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                downAnimProgressing = false
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }
                        })
                        start()
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture restores the view but never counts as a click.
                if (event.action == MotionEvent.ACTION_CANCEL) outsideMove = true
                // upAnimProgressing only becomes true in onAnimationStart, so this guard stops a
                // second release animation only once the first has actually started.
                if (!upAnimProgressing) {
                    createScaleAnimator(0.7f, 1f).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                upAnimProgressing = false
                                clearColorFilter()
                                // The listener fires after the view is restored, so callers see
                                // the icon at full size when they react.
                                if (!outsideMove) listener?.onAddClicked()
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                                upAnimProgressing = true
                            }
                        })
                        start()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                outsideMove = touchStartRect?.let { rect ->
                    val deltaX = event.x.toInt() + left
                    val deltaY = event.y.toInt() + top
                    !rect.contains(deltaX, deltaY)
                } ?: false
            }
            else -> Unit
        }

        return super.onTouchEvent(event)
    }
}
