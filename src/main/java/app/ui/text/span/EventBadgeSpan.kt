/*
 * A ReplacementSpan that reserves the text's width plus one text size, then strokes a rounded
 * rectangle over that width and draws the text inside it. It uses the paint it is handed and
 * leaves its style as it found it.
 */
package app.ui.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text as a badge: the text inside a rounded outline of its own colour.
 */
class EventBadgeSpan : ReplacementSpan() {

    /**
     * fm is left untouched, so the line keeps its height. The width is the text width plus
     * textSize, half on each side. For textSize 24 and text width 60, the span reserves 84.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return (paint.measureText(text, start, end) + paint.textSize).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val padding = paint.textSize / 2
        val width = paint.measureText(text, start, end) + padding * 2
        val style = paint.style
        // The paint is shared with the surrounding text, so its style is saved and restored around
        // the stroke. Without that, later text would be drawn as outlines.
        paint.style = Paint.Style.STROKE
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), padding, padding, paint)
        paint.style = style
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
    }
}
