/*
 * Draws a tinted heart that grows from normal to double size about its center, fading briefly in
 * and then out, over frames 6 to 35.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt

class PulseHeartEffect(
    private val heartImage: Bitmap,
    @ColorInt private val color: Int,
    private val centerX: Float,
    private val centerY: Float
) : AnimationEffect() {

    override val startFrame = 6
    override val endFrame = startFrame + 29
    private val left = centerX - heartImage.width / 2f
    private val top = centerY - heartImage.height / 2f

    init {
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    override fun drawFrame(canvas: Canvas, frame: Int) {
        // Linear growth: 1 at frame 6, 2 at frame 35.
        scale = 1 + (frame - startFrame) * (1f / 29f)

        // Peaks at 8/16 = 0.5 on frame 14, then falls by 6/252 per frame to 0.5 - 21 × 6/252 = 0
        // at frame 35.
        alpha = when (frame) {
            in (startFrame..startFrame + 8) -> (frame - startFrame) * (1f / 16f)
            in (startFrame + 8..startFrame + 29) -> (frame - (startFrame + 8)) * (-6f / 252f) + 0.5f
            else -> alpha
        }
        paint.alpha = (alpha * 255).toInt()

        canvas.save()
        canvas.scale(scale, scale, centerX, centerY)
        canvas.drawBitmap(heartImage, left, top, paint)
        canvas.restore()
    }
}
