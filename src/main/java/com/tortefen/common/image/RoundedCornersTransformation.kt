/*
 * Produces an image of the target size framed by a colored rounded border. The source is
 * center-cropped to the target size minus the border on each side and given corners of the radius
 * less the border. It is then drawn centered on a filled rounded rectangle in the border color.
 * The radius is fixed at construction, while border color and width come from setters and take
 * part in the cache key, equals and hashCode, so set them before using the instance in a request.
 */
package com.tortefen.common.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.util.Preconditions
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest

class RoundedCornersTransformation(
    private val roundingRadius: Int = 0
) : BitmapTransformation() {

    companion object {
        private val cacheKey = RoundedCornersTransformation::class.java.name
        /**
         * The class name's bytes are computed once and lead every disk cache key.
         */
        private val idBytes = cacheKey.toByteArray(Key.CHARSET)
    }

    private var borderColor = Color.BLACK

    /**
     * The width defaults to zero, which transform rejects, so setBorderWidth must be given a
     * positive value first.
     */
    private var borderWidth = 0

    fun setBorderColor(borderColor: Int) {
        this.borderColor = borderColor
    }

    fun setBorderWidth(borderWidth: Int) {
        this.borderWidth = borderWidth
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)

        // A new disk cache key is required when the radius is changed.
        val radiusData = ByteBuffer.allocate(12).putInt(roundingRadius).putInt(borderWidth).putInt(borderColor).array()
        messageDigest.update(radiusData)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Both checks throw IllegalArgumentException at transform time, not at construction.
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.")
        Preconditions.checkArgument(borderWidth > 0, "borderWidth must be greater than 0.")
        // e.g. a 100x100 target with border 4 crops the source to 92x92.
        val toTransformWithoutBorder =
            TransformationUtils.centerCrop(pool, toTransform, outWidth - borderWidth * 2, outHeight - borderWidth * 2)
        val roundedCornersImage =
            if (roundingRadius - borderWidth > 0) TransformationUtils.roundedCorners(pool, toTransformWithoutBorder, roundingRadius - borderWidth) else toTransformWithoutBorder

        val paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = borderColor
        }
        // This result comes from Bitmap.createBitmap, not from the pool.
        val squareBitmap = Bitmap.createBitmap(
            outWidth,
            outHeight,
            roundedCornersImage.config ?: Bitmap.Config.ARGB_8888
        )

        val rect = RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat())
        val canvas = Canvas(squareBitmap)
        // Clearing to transparent leaves the area outside the rounded rectangle see-through.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        canvas.drawRoundRect(rect, roundingRadius.toFloat(), roundingRadius.toFloat(), paint)
        // Drawn at (borderWidth, borderWidth), so the border color shows as a band of that width
        // on every side.
        canvas.drawBitmap(
            roundedCornersImage,
            borderWidth.toFloat(),
            borderWidth.toFloat(),
            Paint(Paint.ANTI_ALIAS_FLAG)
        )
        canvas.setBitmap(null)

        return squareBitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundedCornersTransformation &&
                roundingRadius == other.roundingRadius &&
                borderWidth == other.borderWidth &&
                borderColor == other.borderColor
    }

    override fun hashCode(): Int {
        return Util.hashCode(
            cacheKey.hashCode(),
            Util.hashCode(roundingRadius + borderWidth)
        )
    }
}
