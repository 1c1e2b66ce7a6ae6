/*
 * Draws a filled red bar across a fraction of its width, ending in a round cap, and animates that
 * fraction over 200 ms whenever progressRate is set. The setter only drives currentProgressRate
 * through a ValueAnimator, and each animation frame invalidates the view so that onDraw paints
 * from that value. progressRate cannot be read back.
 */
package com.tortefen.android.feature.onboarding

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.common.utils.UnsupportedGetter
import com.tortefen.common.util.getColor

class MissionProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object;

    // rate currently drawn, animated toward the value last set
    private var currentProgressRate: Float = 0f

    var progressRate: Float
        get() = UnsupportedGetter.fail()
        set(value) {
            // Each animation starts from the rate currently drawn, so a value set partway through
            // an animation continues from where the bar is.
            ValueAnimator
                .ofFloat(currentProgressRate, value)
                .apply {
                    addUpdateListener { animation ->
                        currentProgressRate = animation.animatedValue as Float
                        invalidate()
                    }
                    duration = 200
                }
                .start()
        }

    private val bounds = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColor(R.color.ss_red)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.let {
            // Example: width 300, height 20 and rate 0.5 give a rect ending at 140 and a circle of
            // radius 10 centred there, so the bar reaches 150. At exactly 1.0 the rect is not
            // pulled back and ends at the full width. At 0 the rect ends at -10 and nothing shows.
            val isCompleted = currentProgressRate == 1.0f
            val circleRadius = it.height / 2f
            val progressWidth = it.width * currentProgressRate
            bounds.set(
                0f,
                0f,
                if (isCompleted) {
                    progressWidth
                } else {
                    progressWidth - circleRadius
                },
                it.height.toFloat()
            )
            it.drawRect(bounds, paint)
            it.drawCircle(bounds.right, bounds.centerY(), circleRadius, paint)
        }
    }
}
