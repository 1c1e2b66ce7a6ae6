/*
 * An ImageView that loads a string source with Glide, fit-centers the image and then draws it into
 * a rounded rectangle with a gray100 border. radius and borderWidth are read on each loadImage
 * call, so a change takes effect on the next load. RoundTransformation does the drawing into a
 * pooled bitmap. Its equals, hashCode and disk cache key all come from the same three values, so
 * Glide treats two transformations with equal settings as one for caching.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.tortefen.android.R
import com.tortefen.common.util.floatDpToPx
import com.tortefen.common.util.getColorCompat
import java.security.MessageDigest

class RoundBorderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * Corner radius in pixels, starting at 8dp; read only when loadImage runs.
     */
    var radius: Int = floatDpToPx(8f)
    var borderWidth: Int = floatDpToPx(1f)

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    fun loadImage(source: String) {
        Glide.with(this)
            .load(source)
            .placeholder(R.color.white)
            .transform(FitCenter(), RoundTransformation(radius, borderWidth, context.getColorCompat(R.color.gray100)))
            .into(this)
    }

    private class RoundTransformation(
        private val radius: Int,
        private val borderWidth: Int,
        @param:ColorInt private val borderColor: Int
    ) : BitmapTransformation() {

        // Radius and border are scaled by the output width-to-height ratio; the image is drawn
        // into a rounded rect inset by half the stroke, then the border is stroked on top.
        protected override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
            // Reuses a bitmap of the output size from Glide's pool, using ARGB_8888 when the
            // source has no config.
            val bitmap = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)

            // density is the output's width-to-height ratio, not the screen density. For example,
            // 200x100 gives 2, which doubles the stroke and radius, and 100x200 gives 0.5.
            val density = outWidth.toFloat() / outHeight.toFloat()
            val stroke = borderWidth * density
            val halfStroke = stroke / 2f
            // Worked example with radius 24, borderWidth 3 and output 200x100: stroke is 6,
            // halfStroke is 3, innerRadius is 48 - 3 = 45 and rectF becomes (3, 3, 197, 97).
            // Insetting by half the stroke keeps the centered stroke inside the bitmap.
            val innerRadius = radius * density - halfStroke
            val rectF = RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat()).apply { inset(halfStroke, halfStroke) }

            val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // The shader draws toTransform at its own size from the canvas origin, and CLAMP
                // repeats its edge pixels over any area it does not cover.
                shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }
            val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = borderColor
                style = Paint.Style.STROKE
                strokeWidth = stroke
            }

            Canvas(bitmap)
                .apply {
                    // The fill is drawn before the stroke so the border lies over the image edge.
                    drawRoundRect(rectF, innerRadius, innerRadius, bitmapPaint)
                    drawRoundRect(rectF, innerRadius, innerRadius, strokePaint)
                }

            return bitmap
        }

        override fun equals(other: Any?) =
            when {
                this === other -> true
                other !is RoundTransformation -> false
                radius != other.radius -> false
                borderWidth != other.borderWidth -> false
                borderColor != other.borderColor -> false
                else -> true
            }

        override fun hashCode(): Int {
            var result = radius
            result = 31 * result + borderWidth
            result = 31 * result + borderColor
            return result
        }

        /**
         * The key holds the same three values that equals compares. Any change to what transform
         * draws must also change this string, or Glide's disk cache will return bitmaps drawn the
         * old way.
         */
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            val data = "round-$radius-$borderWidth-$borderColor".toByteArray(Key.CHARSET)
            messageDigest.update(data)
        }

        override fun toString() = "RoundTransformation(radius=$radius, borderWidth=$borderWidth, borderColor=$borderColor)"
    }
}
