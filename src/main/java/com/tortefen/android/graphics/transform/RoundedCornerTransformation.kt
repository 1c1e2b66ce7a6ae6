package com.tortefen.android.graphics.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Rounds the corners by radius inside a margin of inset pixels, for Picasso. drawBorder adds the
 * hairline border that common.image.RoundTransformation draws for Glide (colour gray800_alpha_15).
 */
class RoundedCornerTransformation(private val radius: Int,
                                  private val inset: Int,
                                  private val drawBorder: Boolean) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val bitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val rect = RectF(inset.toFloat(), inset.toFloat(), (source.width - inset).toFloat(), (source.height - inset).toFloat())
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)

        if (drawBorder) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor("#26424242")
                style = Paint.Style.STROKE
            }
            rect.inset(1f, 1f)
            canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), borderPaint)
        }

        source.recycle()
        return bitmap
    }

    override fun key() = "rounded-$radius-$inset-$drawBorder"
}
