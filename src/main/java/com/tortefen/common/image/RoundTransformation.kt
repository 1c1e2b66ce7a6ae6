/*
 * Draws the source into a rounded rectangle on a pooled bitmap of the target size, using the image
 * as a bitmap shader. The rectangle is inset by a margin and can be outlined by a stroke in a
 * given color. All four constructor values go into the cache key, equals, hashCode and toString.
 */
package com.tortefen.common.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import androidx.annotation.ColorInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * drawBorder and borderColor stay properties because equals, hashCode and the cache key read them.
 */
@Suppress("CanBeParameter")
class RoundTransformation(private val radius: Float,
                          private val margin: Float,
                          private val drawBorder: Boolean,
                          @ColorInt private val borderColor: Int) : BitmapTransformation() {

    private val borderWidth = 1f
    /**
     * Built once at construction; null means no border, and transform skips the outline when it is
     * null.
     */
    private val borderPaint = if (drawBorder) {
        Paint().apply {
            color = borderColor
            style = Paint.Style.STROKE
            isAntiAlias = true
            isDither = true
        }
    } else {
        null
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("round-$radius-$margin-$drawBorder-$borderColor".toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val paint = Paint().apply {
            isAntiAlias = true
            // The shader maps source pixels at their own coordinates with CLAMP, so the image is
            // not scaled to the rectangle; where the target is larger than the source, the edge
            // pixels are stretched outward.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        val bitmap = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // e.g. a 100x100 output with margin 5 gives the rectangle (5,5)-(95,95).
        val rect = RectF(margin, margin, outWidth - margin, outHeight - margin)

        canvas.drawRoundRect(rect, radius, radius, paint)

        if (borderPaint != null) {
            val borderRect = RectF(rect)
            // The outline rectangle is inset by borderWidth, e.g. (6,6)-(94,94) in the example
            // above, so the stroke lies inside the filled shape.
            borderRect.inset(borderWidth, borderWidth)
            canvas.drawRoundRect(borderRect, radius, radius, borderPaint)
        }

        return bitmap
    }

    override fun equals(other: Any?) =
            if (this === other) {
                true
            } else {
                other is RoundTransformation &&
                        radius.compareTo(other.radius) == 0 &&
                        margin.compareTo(other.margin) == 0 &&
                        drawBorder == other.drawBorder &&
                        borderColor == other.borderColor
            }

    override fun hashCode(): Int {
        // A 31-multiplier combination of all four fields that equals compares, so equal instances
        // hash alike.
        var hash = radius.hashCode()
        hash = 31 * hash + margin.hashCode()
        hash = 31 * hash + (if (drawBorder) 1 else 0)
        hash = 31 * hash + borderColor
        return hash
    }

    override fun toString() =
            "RoundTransformation(radius=$radius, margin=$margin, " +
                    "drawBorder=$drawBorder, borderColor=$borderColor)"
}
