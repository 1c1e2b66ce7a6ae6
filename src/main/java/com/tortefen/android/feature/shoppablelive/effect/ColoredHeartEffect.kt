/*
 * Draws a tinted heart that rises and falls, pops in and shrinks out, fades, and spins edge-on,
 * over frames 6 to 55. For each frame, drawFrame computes offset, scale, alpha and horizontal flip
 * from eased curves, each within its own frame window. Outside its windows a value keeps its last
 * result, because the fields persist between calls. The results become canvas transforms about the
 * heart's center before the bitmap is drawn.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import kotlin.math.abs
import kotlin.math.cos

open class ColoredHeartEffect(
    private val heartImage: Bitmap,
    @ColorInt private val color: Int,
    private val centerX: Float,
    private val centerY: Float,
    private val travel: Int
) : AnimationEffect() {

    override val startFrame = 6
    override val endFrame = 55
    /**
     * Top-left corner that centers the bitmap on (centerX, centerY).
     */
    private val left = centerX - heartImage.width / 2f
    private val top = centerY - heartImage.height / 2f
    override var scale = 1f
    /**
     * Constant extra shrink applied on top of scale; it is open so subclasses can change it.
     */
    open val squashScale = 0.95f
    private var flipScale = 1f
    private var offsetY = 0f

    init {
        // SRC_IN keeps the bitmap's alpha shape and replaces its colours with color.
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    override fun drawFrame(canvas: Canvas, frame: Int) {
        // Over frames 6-25 the heart eases up to -travel, which is upward on screen; from frame 26
        // it eases back toward 0.
        offsetY = when (frame) {
            in (startFrame until startFrame + 20) -> {
                Easing.EASE_OUT_CIRC.ease(
                    time = (frame - startFrame) / 20f,
                    begin = 0f,
                    end = -travel.toFloat()
                )
            }
            in (startFrame + 20 until startFrame + 50) -> {
                Easing.EASE_IN_CUBIC.ease(
                    time = (frame - (startFrame + 20)) / 25f,
                    begin = -travel.toFloat(),
                    end = 0f
                )
            }
            else -> offsetY
        }

        // Pops from 0 to full size over frames 6-13, holds at 1, then shrinks with an ease-in
        // quart from frame 39.
        scale = when (frame) {
            in (startFrame until startFrame + 8) -> {
                Easing.EASE_OUT_CIRC.ease(
                    time = (frame - startFrame) / 8f,
                    begin = 0f,
                    end = 1f
                )
            }
            in (startFrame + 33 until startFrame + 45) -> {
                Easing.EASE_IN_QUART.ease(
                    time = (frame - (startFrame + 33)) / 12f,
                    begin = 1f,
                    end = 0f
                )
            }
            else -> scale
        }

        // Fades in over frames 6-25 and out over frames 26-49.
        alpha = when (frame) {
            in (startFrame until startFrame + 20) -> {
                Easing.EASE_OUT_CIRC.ease(
                    time = (frame - startFrame) / 20f,
                    begin = 0f,
                    end = 1f
                )
            }
            in (startFrame + 20 until startFrame + 44) -> {
                Easing.EASE_IN_QUART.ease(
                    time = (frame - (startFrame + 20)) / 24f,
                    begin = 1f,
                    end = 0f
                )
            }
            else -> alpha
        }
        // Paint alpha runs 0-255 and toInt truncates, so alpha 0.5 gives 127.
        paint.alpha = (alpha * 255).toInt()

        // abs(cos) of an angle eased from 0 to 360° takes the width 1→0→1→0→1, two edge-on turns.
        // The first turn spans frames 6-25 and the second frames 36-50 inclusive; at frame 50 the
        // angle is 360°, so the width is back to 1.
        flipScale = when (frame) {
            in (startFrame until startFrame + 20) -> {
                abs(cos(Math.toRadians(Easing.EASE_INOUT_CUBIC.ease(
                    time = (frame - startFrame) / 20f,
                    begin = 0f,
                    end = 360f
                ).toDouble()))).toFloat()
            }
            in (startFrame + 30..startFrame + 44) -> {
                abs(cos(Math.toRadians(Easing.EASE_INOUT_CUBIC.ease(
                    time = (frame - (startFrame + 30)) / 14f,
                    begin = 0f,
                    end = 360f
                ).toDouble()))).toFloat()
            }
            else -> flipScale
        }

        // Transforms apply in order: first the translation, then three scales about the center.
        // The horizontal factor is therefore scale × squashScale × flipScale. restore returns the
        // canvas to its prior state.
        canvas.save()
        canvas.translate(0f, offsetY)
        canvas.scale(
            scale,
            scale,
            centerX,
            centerY
        )
        canvas.scale(
            squashScale,
            squashScale,
            centerX,
            centerY
        )
        canvas.scale(
            flipScale,
            1f,
            centerX,
            centerY
        )
        canvas.drawBitmap(heartImage, left, top, paint)
        canvas.restore()
    }
}
