/*
 * Draws its drawable as a center-cropped circle with a faint border, or as a gray100 disc when
 * there is no drawable. On each draw, the drawable is turned into a bitmap and wrapped in a
 * clamped BitmapShader that is center-cropped to the view's height. The shader then fills a circle
 * whose radius is half the width.
 */
package com.tortefen.ui.designsystem.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import com.tortefen.common.ColorValues
import com.tortefen.common.util.dipToFloatPixels
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.getColor

class ThumbnailSingle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = getColor(ColorValues.gray100)
    }

    private val imagePaint = Paint().apply {
        isAntiAlias = true
    }

    private val borderPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = dipToFloatPixels(0.5f)
        color = getColor(ColorValues.black)
        // This gives 12% opacity: 255 * 0.12 = 30.6, truncated to alpha 30.
        alpha = (255 * 0.12).toFloat().toInt()
    }

    /**
     * The border circle is drawn this much smaller, so the 0.5dp stroke's outer edge meets the
     * image circle instead of straddling it.
     */
    private val borderHalfWidth: Float = borderPaint.strokeWidth / 2f

    /**
     * Set in onSizeChanged to half the width, and it stays 0 before then.
     */
    private var radius: Float = 0f

    /**
     * Scales the bitmap so that its shorter side equals size, then centers the overflow. For
     * example, a 200x100 bitmap with size 50 gets scale 0.5 and becomes 100x50. Then dx = (50 -
     * 100) * 0.5 = -25, which trims 25px from each side.
     */
    private fun createCenterCropMatrix(bitmap: Bitmap, size: Int) = Matrix().apply {

        val dstRatio = bitmap.width * size
        val srcRatio = bitmap.height * size

        var scale: Float
        var dx = 0f
        var dy = 0f

        // Both products share size, so this only compares width with height.
        if (dstRatio > srcRatio) {
            scale = size.toFloat() / bitmap.height.toFloat()
            dx = (size - bitmap.width * scale) * 0.5f
        } else {
            scale = size.toFloat() / bitmap.width.toFloat()
            dy = (size - bitmap.height * scale) * 0.5f
        }
        setScale(scale, scale)
        postTranslate(dx, dy)
    }

    private fun updateImageShader() = drawableToBitmap(drawable)?.also { bitmap ->
        val image = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The view's height is used as the crop size.
        image.setLocalMatrix(createCenterCropMatrix(bitmap, height))
        imagePaint.shader = image
    }

    /**
     * Redraws the bitmap at the drawable's intrinsic size, without filtering.
     */
    private fun scaledBitmapOf(drawable: BitmapDrawable) =
        drawable.run {
            Bitmap.createScaledBitmap(bitmap, intrinsicWidth, intrinsicHeight, false)
        }

    /**
     * Bitmap.createBitmap rejects a zero width or height, and onDraw rules that out before this
     * runs.
     */
    private fun colorToBitmap(drawable: ColorDrawable) = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.ARGB_8888
    ).also { bitmap ->
        Canvas(bitmap).apply { drawColor(drawable.color) }
    }

    private fun vectorToBitmap(drawable: VectorDrawable) =
        Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        ).also { bitmap ->
            val canvas = Canvas(bitmap)
            drawable.setBounds(
                0,
                0,
                canvas.width,
                canvas.height
            )
            drawable.draw(canvas)
        }

    /**
     * A null drawable yields null. Vectors are rasterized at view size, bitmaps at intrinsic size,
     * and other drawables through toBitmap.
     */
    private fun drawableToBitmap(drawable: Drawable?) = drawable?.run {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this is VectorDrawable -> {
                vectorToBitmap(this)
            }
            this is BitmapDrawable -> {
                scaledBitmapOf(this)
            }
            this is ColorDrawable -> {
                colorToBitmap(this)
            }
            else -> toBitmap()
        }
    }

    override fun onDraw(canvas: Canvas) {
        when {
            canvas == null || width == 0 || height == 0 -> {
                // Do Nothing
            }
            // The shader is rebuilt on every draw, and with no drawable only the background disc
            // is painted.
            updateImageShader() == null -> {
                canvas.drawCircle(
                    radius,
                    radius,
                    radius,
                    backgroundPaint
                )
            }
            else -> {
                canvas.drawCircle(
                    radius,
                    radius,
                    radius,
                    imagePaint
                )
                canvas.drawCircle(
                    radius,
                    radius,
                    radius - borderHalfWidth,
                    borderPaint
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The radius comes from the width alone.
        radius = w / 2f
    }

    companion object
}
