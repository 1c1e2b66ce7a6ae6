/*
 * Draws an image span's drawable after moving the canvas by a vertical offset computed from the
 * line and font metrics and by a fixed horizontal offset. The drawable is fetched through a weak
 * cache.
 */
package com.tortefen.common.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

/**
 * [ImageSpan] that draws its drawable vertically centred on the text line,
 * shifted horizontally by [horizontalOffset].
 */
class CenteredImageSpan(drawable: Drawable, private val horizontalOffset: Int) : ImageSpan(drawable) {

    private var cachedDrawable: WeakReference<Drawable>? = null

    /**
     * Reuses the drawable while the weak reference still holds it; otherwise it reads the
     * superclass drawable again and caches that.
     */
    private fun resolveDrawable(): Drawable {
        return cachedDrawable?.get() ?: run {
            val drawable = drawable
            cachedDrawable = WeakReference(drawable)
            drawable
        }
    }

    override fun draw(
            canvas: Canvas, text: CharSequence?,
            start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = resolveDrawable()
        // save and restore keep the translation from affecting later drawing on the shared canvas.
        canvas.save()


        // Example: bottom 100, bounds.bottom 40, intrinsicHeight 40, descent 10, metrics bottom
        // 12, ascent -30 and top -35 give 100 - 40 + (40 - 10 - 30) / 2 = 60.
        val transY =
                (bottom - drawable.bounds.bottom + ((drawable.intrinsicHeight - min(paint.fontMetricsInt.descent, paint.fontMetricsInt.bottom)
                        + max(paint.fontMetricsInt.ascent, paint.fontMetricsInt.top)) / 2f))

        canvas.translate(x + horizontalOffset, transY)
        drawable.draw(canvas)
        canvas.restore()
    }
}
