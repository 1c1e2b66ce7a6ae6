package com.tortefen.android.graphics.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Paints a gradient over the lower half of the image for Picasso, from startColor at the bottom
 * edge to endColor at mid-height, as common.image.GradientTransformation does for Glide.
 */
class GradientTransformation @JvmOverloads constructor(private val startColor: Int = Color.argb(0xF0, 0, 0, 0),
                                                       private val endColor: Int = Color.TRANSPARENT) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val bitmap = source.copy(Bitmap.Config.ARGB_8888, true)
        val x = bitmap.width / 2f
        val y = bitmap.height.toFloat()
        val paint = Paint(Paint.DITHER_FLAG).apply {
            shader = LinearGradient(x, y, x, y / 2f, startColor, endColor, Shader.TileMode.CLAMP)
        }
        Canvas(bitmap).drawPaint(paint)

        source.recycle()
        return bitmap
    }

    override fun key() = "gradient-$startColor-$endColor"
}
