/*
 * Draws one tinted heart that pops in, rises, flips twice and fades over frames 1 to 56. Each
 * drawFrame call works out its transforms from the frame number through Easing curves. Outside a
 * curve's window a value keeps what the previous call set, so frames should come in increasing
 * order.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import kotlin.math.abs
import kotlin.math.cos
import kotlin.random.Random
import kotlin.random.nextInt

open class FloatingHeartEffect constructor(
    private val heartImage: Bitmap,
    @ColorInt private val color: Int,
    baseX: Float,
    baseY: Int,
    centerXRange: IntRange,
    centerYRange: IntRange,
    private val riseDistance: Int
) : AnimationEffect() {

    override val startFrame = 1
    override val endFrame = 56

    override var alpha = 0f
    private var translateY = 0f
    private val sizeScale = 0.8f
    private var flipScale = 1f
    /**
     * The center is jittered once per instance. nextInt includes both range ends, so baseX 100
     * with 0..20 gives 100 to 120.
     */
    private val centerX = baseX + Random.nextInt(centerXRange)
    private val centerY = baseY + Random.nextInt(centerYRange).toFloat()

    init {
        // SRC_IN keeps the bitmap's alpha shape but fills it with one flat color.
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    open fun getHeartScale(): Float {
        return sizeScale
    }

    override fun drawFrame(canvas: Canvas, frame: Int) {
        // translateY goes from 0 to -riseDistance over frames 1 to 30, then keeps the last height.
        translateY =
            if (frame in startFrame until startFrame + 30) {
                Easing.EASE_OUT_CIRC.ease(
                    (frame - startFrame) / 30f,
                    0f,
                    -riseDistance.toFloat()
                )
            } else {
                translateY
            }
        scale =
            if (frame in startFrame until startFrame + 8) {
                Easing.EASE_OUT_CIRC.ease((frame - startFrame) / 8f, 0f, 1f)
            } else if (frame in startFrame + 46 until startFrame + 61) {
                Easing.EASE_IN_QUART.ease((frame - (startFrame + 46)) / 15f, 1f, 0f)
            } else {
                scale
            }

        // Fades in toward 0.35 over frames 1 to 28; the fade out starts at frame 31.
        alpha =
            if (frame in startFrame until startFrame + 28) {
                Easing.EASE_OUT_CIRC.ease((frame - startFrame) / 28f, 0f, 0.35f)
            } else if (frame in startFrame + 30 until startFrame + 60) {
                Easing.EASE_OUT_QUAD.ease((frame - (startFrame + 30)) / 30f, 0.35f, 0f)
            } else {
                alpha
            }
        paint.alpha = (alpha * 255).toInt()

        // Horizontal squeeze that makes the heart look like it spins around its vertical axis
        flipScale =
            if (frame in startFrame until startFrame + 28) {
                // abs(cos) of an angle eased from 0 to 360 runs the width through 1, 0, 1, 0, 1,
                // which gives two flips in 28 frames.
                abs(
                    cos(
                        Math.toRadians(
                            Easing.EASE_INOUT_CUBIC.ease(
                                (frame - startFrame) / 28f,
                                0f,
                                360f
                            ).toDouble()
                        )
                    )
                ).toFloat()
            } else {
                flipScale
            }
        // Transforms apply to the drawing in reverse order. The centered bitmap is squeezed and
        // scaled about the center first and only then shifted up, so the rise never moves the
        // pivot.
        canvas.save()
        canvas.translate(0f, translateY)
        canvas.scale(scale, scale, centerX, centerY)
        canvas.scale(getHeartScale(), getHeartScale(), centerX, centerY)
        canvas.scale(flipScale, 1f, centerX, centerY)
        canvas.drawBitmap(
            heartImage,
            centerX - heartImage.width / 2f,
            centerY - heartImage.height / 2f,
            paint
        )
        canvas.restore()
    }
}
