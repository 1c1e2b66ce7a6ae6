/*
 * Draws a white bold "x<count>" label that climbs riseHeight pixels between frames 35 and 84. It
 * fades in over frames 42 to 49 and fades out over frames 64 to 71, and it keeps the last alpha
 * between those ramps.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

class ComboTextEffect(private val count: Int,
                      textSize: Float,
                      private val x: Float,
                      private val y: Float,
                      private val riseHeight: Int
) : AnimationEffect() {

    override val startFrame: Int
        get() = 35
    override val endFrame: Int
        get() = 84

    override var alpha: Float = 0f

    init {
        paint.apply {
            color = Color.WHITE
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.CENTER
            this.textSize = textSize
        }
    }

    override fun drawFrame(canvas: Canvas, frame: Int) {
        // Outside both ramps the previous alpha is kept, so the label stays at 1 after fading in.
        // For example, frame 45 gives (1/7)·3 ≈ 0.43, and frame 67 gives 1 − 3/7 ≈ 0.57.
        alpha = when (frame) {
            in (startFrame + 7)..(startFrame + 14) -> (1f / 7) * (frame - (startFrame + 7))
            in (startFrame + 29)..(startFrame + 36) -> 1f + (-1f / 7) * (frame - (startFrame + 29))
            else -> alpha
        }
        paint.alpha = (alpha * 255).toInt()
        // The rise is linear. With riseHeight 27, frame 84 gives dy = −27 and frame 60 gives about
        // −13.2.
        val dy = (-riseHeight.toFloat() / (endFrame - startFrame)) * (frame - startFrame)

        canvas.save()
        canvas.translate(0f, dy)
        canvas.drawText("x$count", x, y, paint)
        canvas.restore()
    }

}
