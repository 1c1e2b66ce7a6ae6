/*
 * Plays the bitmaps as a flipbook, one per frame from frame 50. They are centered horizontally on
 * centerX using the first bitmap's width.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.graphics.Bitmap
import android.graphics.Canvas

class TwinkleEffect(
    private val twinkleFrames: List<Bitmap>,
    centerX: Float,
    private val top: Float
) : AnimationEffect() {

    override val startFrame = 50
    override val endFrame = startFrame + 37
    /**
     * An empty list gives width 0, so left equals centerX.
     */
    private val left = centerX - (twinkleFrames.getOrNull(0)?.width ?: 0) / 2f

    override fun drawFrame(canvas: Canvas, frame: Int) {
        // Frames beyond the list's length draw nothing.
        twinkleFrames.getOrNull(frame - startFrame)?.let { bitmap ->
            canvas.drawBitmap(bitmap, left, top, paint)
        }
    }
}
