/*
 * Draws three groups of tinted sparkle bitmaps that burst outward from (centerX, centerY) over
 * frames 0 to 30. On each frame every sparkle pulses about its own center by the shared
 * twinkleScale. Each group is also spread from the burst center by its own scale, and groups 2 and
 * 3 start 3 and 7 frames late. Colors come from one shuffled palette, one color per sparkle across
 * all groups.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

class TwinkleEffect2(
    twinkleGroup1: List<Pair<Bitmap, PointF>>,
    twinkleGroup2: List<Pair<Bitmap, PointF>>,
    twinkleGroup3: List<Pair<Bitmap, PointF>>,
    private val centerX: Float,
    private val centerY: Float
) : AnimationEffect() {
    override val startFrame = 0
    override val endFrame = 30

    private var twinkleScale = 0f
    private var group1Scale = 0f
    private var group2Scale = 0f
    private var group3Scale = 0f

    private val group1 = twinkleGroup1
    private val group2 = twinkleGroup2
    private val group3 = twinkleGroup3
    /**
     * Shuffled once per instance. colorIndex never resets between groups, so the three lists
     * together may hold at most six sparkles, or colors[colorIndex] throws
     * IndexOutOfBoundsException.
     */
    private val colors =
        listOf(
            0xffff2a96.toInt(),
            0xffff4349.toInt(),
            0xffff7442.toInt(),
            0xffc5f292.toInt(),
            0xffff6bec.toInt(),
            0xffff71ba.toInt()
        ).shuffled()

    override fun drawFrame(canvas: Canvas, frame: Int) {
        // Grows from 0 to 1 over frames 0 to 19 and shrinks back to 0 over frames 20 to 29; frame
        // 30 keeps the last value.
        twinkleScale =
            if (frame in startFrame until startFrame + 20) Easing.EASE_OUT_QUART.ease(
                (frame - startFrame) / 20f,
                0f,
                1f
            )
            else if (frame in startFrame + 20 until startFrame + 30) Easing.EASE_IN_QUART.ease(
                (frame - (startFrame + 20)) / 10f,
                1f,
                0f
            )
            else twinkleScale

        // Group 1 has no delay: progress reaches 29/29 at frame 29, which spreads the group to
        // 0.9.
        group1Scale = Easing.EASE_OUT_QUART.ease((frame - startFrame) / 29f, 0f, 0.9f)

        canvas.save()
        // The outer scale spreads the group's positions out from the burst center. The inner scale
        // pulses each bitmap about its own midpoint, which is its position plus half its size.
        canvas.scale(group1Scale, group1Scale, centerX, centerY)
        var colorIndex = 0
        group1.forEach { twinkle ->
            val colorFilter = PorterDuffColorFilter(colors[colorIndex], PorterDuff.Mode.SRC_IN)
            // The shared paint is retargeted for each sparkle, so it still holds the last
            // sparkle's filter after drawFrame.
            paint.colorFilter = colorFilter
            canvas.save()
            canvas.scale(
                twinkleScale,
                twinkleScale,
                twinkle.second.x + twinkle.first.width / 2f,
                twinkle.second.y + twinkle.first.height / 2f
            )
            canvas.drawBitmap(twinkle.first, twinkle.second.x, twinkle.second.y, paint)
            canvas.restore()
            colorIndex++
        }
        canvas.restore()

        // coerceAtLeast holds progress at 0 for frames 0 to 3, so the group stays collapsed; frame
        // 15 gives 12/27, about 0.44.
        group2Scale =
            Easing.EASE_OUT_QUART.ease(
                ((frame - startFrame - 3) / 27f).coerceAtLeast(0f),
                0f,
                0.9f
            )
        canvas.save()
        canvas.scale(group2Scale, group2Scale, centerX, centerY)
        group2.forEach { twinkle ->
            val colorFilter = PorterDuffColorFilter(colors[colorIndex], PorterDuff.Mode.SRC_IN)
            paint.colorFilter = colorFilter
            canvas.save()
            canvas.scale(
                twinkleScale,
                twinkleScale,
                twinkle.second.x + twinkle.first.width / 2f,
                twinkle.second.y + twinkle.first.height / 2f
            )
            canvas.drawBitmap(twinkle.first, twinkle.second.x, twinkle.second.y, paint)
            canvas.restore()
            colorIndex++
        }
        canvas.restore()

        // Delayed 7 frames and stretched over 23, so progress reaches 1 at frame 30.
        group3Scale =
            Easing.EASE_OUT_QUART.ease(
                ((frame - startFrame - 7) / 23f).coerceAtLeast(0f),
                0f,
                0.9f
            )
        canvas.save()
        canvas.scale(group3Scale, group3Scale, centerX, centerY)
        group3.forEach { twinkle ->
            val colorFilter = PorterDuffColorFilter(colors[colorIndex], PorterDuff.Mode.SRC_IN)
            paint.colorFilter = colorFilter
            canvas.save()
            canvas.scale(
                twinkleScale,
                twinkleScale,
                twinkle.second.x + twinkle.first.width / 2f,
                twinkle.second.y + twinkle.first.height / 2f
            )
            canvas.drawBitmap(twinkle.first, twinkle.second.x, twinkle.second.y, paint)
            canvas.restore()
            colorIndex++
        }
        canvas.restore()
    }
}
