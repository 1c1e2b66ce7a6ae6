/*
 * Draws the source onto a pooled bitmap of the requested size and paints a vertical linear
 * gradient over it, from startColor at the bottom edge to endColor at mid-height. Both colors go
 * into the cache key, equals, hashCode and toString, so together they define the instance's
 * identity.
 */
package com.tortefen.common.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * By default the gradient starts as black at alpha 0xF0 and fades to fully transparent.
 */
class GradientTransformation(private val startColor: Int = Color.argb(0xF0, 0, 0, 0),
                             private val endColor: Int = Color.TRANSPARENT) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("gradient-$startColor-$endColor".toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)

        val paint = Paint(Paint.DITHER_FLAG)

        paint.shader = null
        paint.isDither = true
        paint.isFilterBitmap = true

        val x = outWidth / 2f
        // The ramp runs from the bottom edge up to half height; CLAMP holds endColor above that,
        // e.g. for height 400 the ramp spans y 400 to 200.
        val y = outHeight.toFloat()

        val gradient = LinearGradient(x, y, x, y / 2f, startColor, endColor, Shader.TileMode.CLAMP)
        paint.shader = gradient

        Canvas(bitmap).apply {
            // The source is drawn unscaled at the top-left, so a source larger than the target is
            // cut off and a smaller one leaves part of the bitmap uncovered.
            drawBitmap(toTransform, 0f, 0f, null)
            drawPaint(paint)
        }
        return bitmap
    }

    override fun equals(other: Any?) =
            when {
                this === other -> true
                other !is GradientTransformation -> false
                else -> startColor == other.startColor && endColor == other.endColor
            }

    /**
     * Combines both color ints, e.g. start 1 and end 2 give 1 * 31 + 2 = 33.
     */
    override fun hashCode() = startColor * 31 + endColor

    override fun toString() =
            "GradientTransformation(startColor=$startColor, endColor=$endColor)"
}
