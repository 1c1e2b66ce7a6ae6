/*
 * Animates the "x" sign of a multiplier label over frames 46 to 113. It uses CountLabelEffect's
 * fade-in, bounce and tilt curves but starts six frames earlier. Paint and placement are set once
 * at construction. drawFrame updates alpha, offset and rotation, each keeping its last value
 * outside its windows.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

class MultiplierLabelEffect(
    multiplier: Int,
    textSize: Float,
    centerX: Float,
    private val textY: Float,
    private val targetDeltaYs: Array<Float>
) : AnimationEffect() {

    override val startFrame = 46
    override val endFrame = startFrame + 67
    /**
     * Center of the 'x' glyph when the whole string "x<multiplier>" is centered on centerX. For
     * example, with centerX 100, full width 60 and 'x' width 20: 100 - 30 + 10 = 80.
     */
    private val textX: Float = run {
        paint.color = Color.WHITE
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = textSize
        val fullSize = paint.measureText("x$multiplier")
        val xSize = paint.measureText("x")
        centerX - fullSize / 2f + xSize / 2f
    }
    override var alpha = 0f
    private var offsetY = 0f
    private var rotation = 20f

    override fun drawFrame(canvas: Canvas, frame: Int) {
        // With fewer than four deltas nothing is drawn, though the frame counter still advances.
        if (targetDeltaYs.size < 4) return

        // Fades in over frames 46-57 and out over 107-111; at frame 111, 4 × -1/4 + 1 = 0.
        alpha = when (frame) {
            in (startFrame..startFrame + 11) -> (frame - startFrame) * (1f / 11f)
            in (startFrame + 61..startFrame + 65) -> (frame - (startFrame + 61)) * (-1f / 4f) + 1f
            else -> alpha
        }
        paint.alpha = (alpha * 255).toInt()

        // Same rise-drop-rise bounce as the count label, then from frame 106 to 113 it drifts
        // upward by targetDeltaYs[3]/7 per frame.
        offsetY = when (frame) {
            in (startFrame..startFrame + 18) ->
                (frame - startFrame) * (-targetDeltaYs[0] / 18f)
            in (startFrame + 18..startFrame + 26) ->
                -targetDeltaYs[0] + ((frame - (startFrame + 18)) * (targetDeltaYs[1] / 8f))
            in (startFrame + 26..startFrame + 32) ->
                -targetDeltaYs[0] + targetDeltaYs[1] + (-(frame - (startFrame + 26)) * (targetDeltaYs[2] / 6f))
            in (startFrame + 60..startFrame + 67) ->
                -targetDeltaYs[0] + targetDeltaYs[1] - targetDeltaYs[2] + (-targetDeltaYs[3] / 7f) * (frame - (startFrame + 60))
            else -> offsetY
        }

        // Tilt settles 20° → 0 → -5° → 0 by frame 78, then holds.
        rotation = when (frame) {
            in (startFrame..startFrame + 18) -> 20f + ((frame - startFrame) * (-20f / 18f))
            in (startFrame + 18..startFrame + 26) -> (frame - (startFrame + 18)) * (-5f / 8f)
            in (startFrame + 26..startFrame + 32) -> (frame - (startFrame + 26)) * (5f / 6f) - 5f
            else -> rotation
        }

        canvas.save()
        canvas.translate(0f, offsetY)
        canvas.rotate(rotation, textX, textY)
        // Only the sign is drawn; the multiplier value serves just to measure placement.
        canvas.drawText("x", textX, textY, paint)
        canvas.restore()
    }
}
