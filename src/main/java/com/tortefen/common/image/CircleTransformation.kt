/*
 * Center-crops an image to the requested size and draws it onto a pooled bitmap, with a white disc
 * behind it when the border width is positive. The border width feeds the cache key, equals,
 * hashCode and toString, so instances with equal widths are interchangeable in Glide's caches.
 */
package com.tortefen.common.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class CircleTransformation(private val borderWidth: Float = 0f) : BitmapTransformation() {

    private val paint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("circle_$borderWidth".toByteArray(Key.CHARSET))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val x = outWidth / 2f
        val y = outHeight / 2f
        // The radius is half the shorter side, e.g. a 200x100 target gives center (100, 50) and
        // radius 50.
        val radius = minOf(x, y)

        val bitmap = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val resizedBitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)

        val canvas = Canvas(bitmap)

        // The disc is drawn only for a positive border; the image then goes over it, inset by
        // borderWidth, so a band of white shows around it.
        if (borderWidth > 0) {
            canvas.drawCircle(x, y, radius, paint)
        }

        val src = Rect(0, 0, resizedBitmap.width, resizedBitmap.height)
        // The destination shrinks by borderWidth on every edge, e.g. a 100x100 crop with border 4
        // is scaled into (4,4)-(96,96).
        val dest = RectF(borderWidth, borderWidth,
                resizedBitmap.width - borderWidth,
                resizedBitmap.height - borderWidth)
        canvas.drawBitmap(resizedBitmap, src, dest, null)

        return bitmap
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        // compareTo gives floats a total order, so NaN equals NaN and 0f differs from -0f,
        // matching Float.hashCode.
        other is CircleTransformation -> borderWidth.compareTo(other.borderWidth) == 0
        else -> false
    }

    override fun hashCode() =
            borderWidth.hashCode()

    override fun toString() =
            "CircleTransformation(border=$borderWidth)"
}
