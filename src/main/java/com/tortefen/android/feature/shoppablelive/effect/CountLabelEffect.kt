/*
 * Animates the digits of a count label from frame 52 to 113. The text fades in, bounces vertically
 * by the distances in targetDeltaYs while its tilt settles from 20° to 0, then fades out while
 * drifting up. Paint setup and horizontal placement happen once at construction. drawFrame only
 * updates alpha, offset and rotation, and each holds its last value between its windows.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

class CountLabelEffect(
    private val multiplier: Int,
    textSize: Float,
    centerX: Float,
    private val textY: Float,
    private val targetDeltaYs: Array<Float>
) : AnimationEffect() {

    override val startFrame = 52
    override val endFrame = startFrame + 61
    /**
     * Puts the digits where they fall inside the whole string "x<multiplier>" centered on centerX.
     * For example, with centerX 100, full width 60 and 'x' width 20: 100 - 30 + 20 + 20 = 110, the
     * middle of the span 90..130.
     */
    private val textX: Float = run {
        paint.color = Color.WHITE
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize
        val fullSize = paint.measureText("x$multiplier")
        val xSize = paint.measureText("x")
        centerX - fullSize / 2f + xSize + (fullSize - xSize) / 2f
    }
    override var alpha = 0f
    private var offsetY = 0f
    private var rotation = 20f

    override fun drawFrame(canvas: Canvas, frame: Int) {
        // Needs four deltas; with fewer, the frame is skipped but the counter still advances.
        if (targetDeltaYs.size < 4) return

        alpha = when (frame) {
            in (startFrame..startFrame + 11) -> (frame - startFrame) * (1f / 11f)
            in (startFrame + 55..startFrame + 59) -> (frame - (startFrame + 55)) * (-1f / 4f) + 1f
            else -> alpha
        }
        paint.alpha = (alpha * 255).toInt()

        // Rises by targetDeltaYs[0] over 18 frames, drops by [1] over 8, rises by [2] over 6, then
        // holds. A boundary frame matches the earlier branch, which gives the same value as the
        // later one.
        offsetY = when (frame) {
            in (startFrame..startFrame + 18) ->
                (frame - startFrame) * (-targetDeltaYs[0] / 18f)
            in (startFrame + 18..startFrame + 26) ->
                -targetDeltaYs[0] + ((frame - (startFrame + 18)) * (targetDeltaYs[1] / 8f))
            in (startFrame + 26..startFrame + 32) ->
                -targetDeltaYs[0] + targetDeltaYs[1] + (-(frame - (startFrame + 26)) * (targetDeltaYs[2] / 6f))
            in (startFrame + 54..startFrame + 62) ->
                -targetDeltaYs[0] + targetDeltaYs[1] - targetDeltaYs[3] + (-targetDeltaYs[3] / 7f) * (frame - (startFrame + 54))
            else -> offsetY
        }

        // Tilt goes from 20° to 0 by frame 70, to -5° by 78, and back to 0 at 84 (6 × 5/6 - 5).
        rotation = when (frame) {
            in (startFrame..startFrame + 18) -> 20f + ((frame - startFrame) * (-20f / 18f))
            in (startFrame + 18..startFrame + 26) -> (frame - (startFrame + 18)) * (-5f / 8f)
            in (startFrame + 26..startFrame + 32) -> (frame - (startFrame + 26)) * (5f / 6f) - 5f
            else -> rotation
        }

        canvas.save()
        canvas.translate(0f, offsetY)
        canvas.rotate(
            rotation,
            textX,
            textY
        )
        canvas.drawText(multiplier.toString(), textX, textY, paint)
        canvas.restore()
    }
}
